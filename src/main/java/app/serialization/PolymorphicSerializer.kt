/*
 * Serializer for an open polymorphic hierarchy rooted at baseClass, whose descriptor declares one
 * optional type element.
 */
package app.serialization

import descriptors.SerialDescriptor
import app.reflect.KClassRef
import app.serialization.base.AbstractPolymorphicSerializer

class PolymorphicSerializer(override val baseClass: KClassRef) : AbstractPolymorphicSerializer() {

    val items: List<Any> = emptyList()

    /**
     * PUBLICATION mode lets concurrent first reads each build a descriptor, and all of them then
     * see the first one stored.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        descriptors.SerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
            app.descriptors.PolymorphicKind.OPEN
        ).apply {
            addElement("type", isOptional = true)
        }
    }

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
