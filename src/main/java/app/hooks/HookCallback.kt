package app.hooks

/** A hook told one message (app.dispatch4.CallbackDispatcher decodes its tag and logs nothing). */
fun interface HookCallback {
    fun onMessage(message: String)
}
