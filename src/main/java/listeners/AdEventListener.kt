package listeners

/**
 * Told what happens to an ad while it is shown: shown, failed to show (with the error code and
 * message), clicked, closed.
 */
interface AdEventListener {
    fun onAdShow()
    fun onAdShowFail(code: String, msg: String)
    fun onAdClick()
    fun onAdClose()
}
