package app.reflect

/**
 * Runs a library's private static method, found by its name: the body of a compiler-made lambda that the
 * app's build called under a renamed name (no code outside the library can call it directly).
 */
object PrivateLambdas {
    @JvmStatic
    fun call(owner: Class<*>, name: String, vararg args: Any?): Any? =
        owner.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(null, *args)

    /** The same for a non-public instance method (such as the body of a lambda that uses its object), declared by [receiver]'s class or a superclass. */
    @JvmStatic
    fun callOn(receiver: Any, name: String, vararg args: Any?): Any? =
        generateSequence<Class<*>>(receiver.javaClass) { it.superclass }.flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name }.apply { isAccessible = true }.invoke(receiver, *args)
}
