/*
 * Keeps element names and their optional flags in two parallel lists that addElement appends to
 * together, so one index reads both; every lookup by index or by name goes to these lists.
 */
package descriptors

import kinds.SerialKind

/**
 * A descriptor whose elements are added by name with [addElement]; their own descriptors are
 * not known.
 */
class ElementListDescriptor(
    override val serialName: String,
    override val kind: SerialKind
) : SerialDescriptor {
    private val names = ArrayList<String>()
    private val optional = ArrayList<Boolean>()

    override val elementsCount: Int
        get() = names.size

    /** Appends an element; names must be unique. */
    fun addElement(name: String, isOptional: Boolean = false) {
        require(name !in names) { "Element with name '$name' is already registered in $serialName" }
        names.add(name)
        optional.add(isOptional)
    }

    override fun getElementName(index: Int): String = names[index]

    /**
     * A missing name gives -3, the value the interface documents for an unknown name, rather than
     * indexOf's -1.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) -3 else it }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        names[index]
        throw IllegalStateException("No descriptor is known for element '${names[index]}' of $serialName")
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        // Indexing here only makes an index with no element throw IndexOutOfBoundsException; every
        // valid element has no annotations.
        names[index]
        return emptyList()
    }

    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
