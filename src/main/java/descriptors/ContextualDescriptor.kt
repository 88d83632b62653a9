package descriptors

import kotlin.reflect.KClass

/**
 * [original] bound to the class it describes at run time: the same descriptor, named
 * `<original name><<class's simple name>>`.
 */
class ContextualDescriptor(
    private val original: SerialDescriptor,
    val kClass: KClass<*>
) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextualDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
