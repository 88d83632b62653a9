package banner

/** A step that app.dispatch5.TaskDispatcher kind 6 runs through [execute]. */
fun interface LogScope {
    fun run()

    companion object {
        @JvmStatic
        fun execute(scope: LogScope) = scope.run()
    }
}
