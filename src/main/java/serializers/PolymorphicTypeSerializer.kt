package serializers

import kotlin.reflect.KClass

/**
 * Serializer of values whose class is a subclass of [baseClass] picked at run time; its descriptor
 * (ActionDispatcher kind 22) has a "type" and a "value" element and carries [annotations].
 */
class PolymorphicTypeSerializer(
    val baseClass: KClass<*>,
    val annotations: List<Annotation> = emptyList()
)
