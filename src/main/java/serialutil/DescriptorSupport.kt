package serialutil

import descriptors.SerialDescriptor
import descriptors.hashCodeImpl

/** Helpers shared by the descriptors. */
object DescriptorSupport {
    /** A descriptor's hash from its name, its type parameters' descriptors and its elements. */
    @JvmStatic
    fun compute(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int =
        descriptor.hashCodeImpl(typeParameters)
}
