/*
 * Exception built from a numeric code and a message, with no cause.
 */
package net.gardanex

class CodedException(code: Int, message: String) : AppException(message, null)
