package app.callbacks

/**
 * A request's success handler for flow.Launcher: hands the server's answer to [callback]; [kind]
 * names the request it serves (4: following a friend by share code, PermagraphActivity).
 */
class CallbackAdapter(private val callback: (Any?) -> Unit, private val kind: Int) : (String) -> Unit {
    override fun invoke(responseBody: String) {
        when (kind) {
            4 -> callback(responseBody)
            else -> throw IllegalStateException("CallbackAdapter kind $kind has no action")
        }
    }
}
