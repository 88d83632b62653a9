package util

import android.util.Log

/** The log line of BannerAdHandler's array-pool role (Glide's LruArrayPool) when it evicts an array. */
object GlideLogger {
    private const val TAG = "LruArrayPool"

    @JvmStatic
    fun logEviction(evicted: Any) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, "evicted: ${evicted.javaClass.simpleName}")
    }
}
