package app.ads

/**
 * Told how one ad load ends: loaded, or failed with the network's error code and message.
 * Every ad network's loader (Google, ThinkUp, Yandex...) reports through it.
 */
interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailed(errorCode: String, message: String)

    /** The same report under the name some loaders call it by. */
    fun onLoadFailed(errorCode: String, message: String) = onAdFailed(errorCode, message)
}
