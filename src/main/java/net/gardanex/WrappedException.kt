/*
 * Exception holding a message together with a possibly null underlying cause.
 */
package net.gardanex

class WrappedException(message: String, t: Throwable?) : AppException(message, t)
