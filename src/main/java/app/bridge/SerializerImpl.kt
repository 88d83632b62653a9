package app.bridge

import app.serialization.base.SerializerProvider

/**
 * app.serialization.PrimitiveSerializers' serializer cache where java.lang.ClassValue exists; [compute]
 * makes the serializer of each class.
 */
class SerializerImpl(@JvmField val compute: (Any?) -> Any?) : SerializerProvider
