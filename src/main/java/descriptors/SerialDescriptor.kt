package descriptors

import kinds.SerialKind

/**
 * Describes the shape of a serialized class: its name, kind and elements.
 */
interface SerialDescriptor {
    val serialName: String
    val kind: SerialKind
    val elementsCount: Int
    val annotations: List<Annotation> get() = emptyList()
    val isNullable: Boolean get() = false
    val isInline: Boolean get() = false

    fun getElementName(index: Int): String

    /** The element's index, or -3 when the name is not an element of this descriptor. */
    fun getElementIndex(name: String): Int

    fun getElementDescriptor(index: Int): SerialDescriptor

    fun getElementAnnotations(index: Int): List<Annotation>

    fun isElementOptional(index: Int): Boolean
}

/** A descriptor named [serialName] of [kind] whose elements are added one by one. */
fun SerialDescriptor(serialName: String, kind: SerialKind): ElementListDescriptor =
    ElementListDescriptor(serialName, kind)

/** Hash of name, type parameters and the elements' names and kinds. */
internal fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    var namesHash = 1
    var kindHash = 1
    for (i in 0 until elementsCount) {
        val element = getElementDescriptor(i)
        namesHash = 31 * namesHash + element.serialName.hashCode()
        kindHash = 31 * kindHash + element.kind.hashCode()
    }
    result = 31 * result + namesHash
    result = 31 * result + kindHash
    return result
}
