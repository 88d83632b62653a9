package app.lookup

import app.serialization.base.ParametrizedSerializerProvider

/**
 * app.serialization.PrimitiveSerializers' cache of the serializers of classes with type arguments
 * where java.lang.ClassValue exists; [compute] makes each one from the class and its type arguments.
 */
class ParametrizedSerializerCache(@JvmField val compute: (Any?, Any?) -> Any?) : ParametrizedSerializerProvider
