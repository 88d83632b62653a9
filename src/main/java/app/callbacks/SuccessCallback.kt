package app.callbacks

/** Receives the result of a task that succeeded. */
fun interface SuccessCallback {
    fun invoke(result: Any?)
}
