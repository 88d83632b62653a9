package descriptors

/**
 * Collects the elements of a class descriptor before it is built.
 */
class ClassDescriptorBuilder(
  val serialName: String
) {
  internal val elementNames: ArrayList<String> = arrayListOf()

  private val elementNameSet: HashSet<String> = HashSet()

  internal val elementDescriptors: ArrayList<SerialDescriptor> = arrayListOf()

  internal val elementAnnotations: ArrayList<List<Annotation>> = arrayListOf()

  var annotations: List<Annotation> = emptyList()

  internal val elementOptional: ArrayList<Boolean> = arrayListOf()

  /**
   * Appends an element to this descriptor. Element names must be unique.
   */
  fun element(
    elementName: String,
    descriptor: SerialDescriptor,
    annotations: List<Annotation> = emptyList(),
    isOptional: Boolean = false
  ) {
    require(elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }
    elementNames.add(elementName)
    elementDescriptors.add(descriptor)
    elementAnnotations.add(annotations)
    elementOptional.add(isOptional)
  }
}
