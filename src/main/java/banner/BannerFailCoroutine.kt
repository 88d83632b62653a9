package banner

/** A step kept until it runs once: app.dispatch5.TaskDispatcher kind 5 runs [pending] and clears it. */
class BannerFailCoroutine {
    @JvmField
    var pending: Runnable? = null
}
