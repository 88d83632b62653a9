package handlers

import java.io.IOException

/**
 * The read failure handed to an [EventKeys] producer, which answers it with fresh data
 * (the stored data could not be read).
 */
class ArrayAdapter(message: String, cause: Throwable? = null) : IOException(message, cause)
