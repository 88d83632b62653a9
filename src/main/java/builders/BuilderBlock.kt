package builders

import descriptors.ClassDescriptorBuilder
import descriptors.ContextualKind
import descriptors.PrimitiveKinds
import descriptors.SerialDescriptor
import serialutil.ObjectTypeSerializer
import serializers.PolymorphicTypeSerializer

/**
 * Fills a class descriptor's builder for a serializer ([target]), by [kind]:
 * 19: an object's descriptor gets the object's annotations;
 * 23: a polymorphic descriptor gets a "type" (the subclass's name) and a "value" element (the
 * subclass's own, contextual descriptor) and the serializer's annotations.
 */
class BuilderBlock(private val target: Any, private val kind: Int) : (ClassDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassDescriptorBuilder) {
        when (kind) {
            19 -> builder.annotations = (target as ObjectTypeSerializer).annotations
            23 -> {
                val serializer = target as PolymorphicTypeSerializer
                builder.element("type", SerialDescriptor("kotlin.String", PrimitiveKinds.STRING))
                builder.element(
                    "value",
                    SerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                        ContextualKind
                    )
                )
                builder.annotations = serializer.annotations
            }
            else -> throw IllegalStateException("BuilderBlock kind $kind has no action")
        }
    }
}
