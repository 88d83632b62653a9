package request

/**
 * Passes the outcome of a permission request (granted or not) on to [target]; used where the
 * request may end before it starts (the activity already gone reports "not granted").
 * [kind] names the request (24: the launch screen's notification permission).
 */
class RequestResultForwarder(private val target: (Boolean) -> Unit, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        target(granted)
    }
}
