package app.reflect

/** A reference to a Java class, as serializers name their base class. */
class KClassRef(val jClass: Class<*>) {
    val simpleName: String?
        get() = jClass.simpleName

    override fun equals(other: Any?): Boolean = other is KClassRef && other.jClass == jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "class ${jClass.name}"
}
