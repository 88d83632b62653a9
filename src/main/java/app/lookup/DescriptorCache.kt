package app.lookup

import app.serialization.base.DescriptorProvider

/**
 * app.serialization.PrimitiveSerializers' cache of the serializers of classes with type arguments
 * where java.lang.ClassValue exists; [compute] makes each one from the class and its type arguments.
 */
class DescriptorCache(@JvmField val compute: (Any?, Any?) -> Any?) : DescriptorProvider
