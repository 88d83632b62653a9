package app.serialization

/** Raised when a value cannot be serialized or read back. */
open class SerializationError(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause)
