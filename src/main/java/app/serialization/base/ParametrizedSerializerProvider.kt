package app.serialization.base

/** A cache that gives the serializer of a class with type arguments. */
interface ParametrizedSerializerProvider
