/*
 * Holds an immutable, array-backed snapshot of a ClassDescriptorBuilder's elements and answers the
 * SerialDescriptor lookups by index. Name-to-index lookup goes through a map built once. Index
 * arguments must lie within the builder's element lists; an out-of-range index throws
 * ArrayIndexOutOfBoundsException. Hashing depends on the type parameter descriptors. Equality also
 * depends on the serial name and on each element descriptor's name and kind.
 */
package descriptors

import descriptorutil.SerialNamesProvider
import descriptorutil.compactArray
import kinds.SerialKind

class GeneratedClassDescriptor(
  override val serialName: String,
  override val kind: SerialKind,
  override val elementsCount: Int,
  typeParameters: List<SerialDescriptor>,
  builder: ClassDescriptorBuilder
) : SerialDescriptor, SerialNamesProvider {
  override val annotations: List<Annotation> = builder.annotations

  private val elementNames: Array<String> = builder.elementNames.toTypedArray()

  private val elementNameSet: HashSet<String> = builder.elementNames.toHashSet()

  private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()

  private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

  private val elementOptional = builder.elementOptional.toBooleanArray()

  override val serialNames: Set<String>
    get() = elementNameSet

  override val isNullable: Boolean
    get() = false

  override val isInline: Boolean
    get() = false

  override fun getElementName(index: Int): String = elementNames[index]

  // -3 is returned for names that are not elements of this descriptor
  override fun getElementIndex(name: String): Int = elementIndices.getOrElse(name) { -3 }

  override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

  override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

  override fun isElementOptional(index: Int): Boolean = elementOptional[index]

  private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()

  /** The descriptors of the class's type arguments. */
  val parameters: Array<SerialDescriptor>
    get() = typeParameterDescriptors

  /**
   * Element names are unique because the builder's element() rejects repeats, so each name maps to
   * exactly one index.
   */
  private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

  private val hashCodeLazy: Int by lazy {
    hashCodeImpl(typeParameterDescriptors)
  }

  override fun hashCode(): Int = hashCodeLazy

  /**
   * Element names and annotations are not compared, so Box(a: kotlin.Int) and Box(b: kotlin.Int)
   * with the same type parameters are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeneratedClassDescriptor) return false
    if (other.serialName == serialName && typeParameterDescriptors contentEquals other.typeParameterDescriptors) {
      if (elementsCount != other.elementsCount) return false
      for (index in 0 until elementsCount) {
        if (elementDescriptors[index].serialName == other.getElementDescriptor(index).serialName &&
          elementDescriptors[index].kind == other.getElementDescriptor(index).kind
        ) continue
        else return false
      }
      return true
    }
    return false
  }

  /**
   * For example, Point with elements x and y of descriptor kotlin.Int prints Point(x: kotlin.Int,
   * y: kotlin.Int).
   */
  override fun toString(): String {
    return (0 until elementsCount)
      .joinToString(", ", "$serialName(", ")") { i -> elementNames[i] + ": " + elementDescriptors[i].serialName }
  }
}
