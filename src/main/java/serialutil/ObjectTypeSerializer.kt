package serialutil

/**
 * Serializer of a Kotlin object (one instance, no elements, e.g. kotlin.Unit); its descriptor
 * carries the object's [annotations] (ActionDispatcher kind 21 builds it).
 */
class ObjectTypeSerializer(
    val objectInstance: Any,
    val annotations: List<Annotation> = emptyList()
)
