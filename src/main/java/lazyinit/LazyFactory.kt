package lazyinit

/**
 * A value made on first use, once (kotlin.lazy, synchronized). The app's callers hold it as the
 * non-generic LazyHolder and read `.value`; Kotlin callers may also delegate to it with `by`.
 */
class LazyHolder(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): LazyHolder = LazyHolder(initializer)

    @JvmStatic
    fun register(initializer: () -> Any?): LazyHolder = create(initializer)
}
