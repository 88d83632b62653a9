/*
 * Serialization error that carries a list of field names with its message and cause.
 */
package app.serialization

class MissingFieldsException(
    val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationError(
    message,
    cause
)
