/*
 * Abstract base for this package's exceptions, carrying a message and optional cause.
 */
package net.gardanex

abstract class AppException(message: String, cause: Throwable?) : Exception(message, cause)
