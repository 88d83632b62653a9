package com.bumptech.glide

/**
 * The app's own helper that the app's build renamed into Glide's package (see NOTES, Shrinker
 * names). Only the member the callers in the build use is here; others add theirs.
 */
object dBB88_2 {
    /** Reports a throwable that a job caught and went on from. */
    @JvmStatic
    fun BBBd6(e: Throwable) {
        e.printStackTrace()
    }
}
