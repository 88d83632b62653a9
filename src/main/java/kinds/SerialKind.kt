package kinds

/**
 * The kind of a serial descriptor (a class, a polymorphic base, ...). Kinds are singletons
 * and compare by identity; their text is their class's simple name.
 */
abstract class SerialKind {
    override fun toString(): String = javaClass.simpleName
}
