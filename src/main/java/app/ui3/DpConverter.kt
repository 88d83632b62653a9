/*
 * Converts density-independent pixels to pixels using the activity's display metrics.
 */
package app.ui3

import android.app.Activity
import android.util.TypedValue
import strings.StringDecoder
import keys.ByteKeys

fun dpToPixels(activity: Activity, dp: Float): Float {
    val first = StringDecoder
        .decode(byteArrayOf(), ByteKeys.key)
    val second = StringDecoder
        .decode(byteArrayOf(), ByteKeys.key)
    if (first != second) dpToPixels(activity, dp)
    // applyDimension multiplies by the screen density: 10dp at density 2.0 gives 20 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        activity.resources.displayMetrics
    )
}

/** [dpToPixels] under the object name its callers use (ads.banner.BannerAdHolder, LayoutResizeListener). */
object DpConverter {
    @JvmStatic
    fun dpToPixels(activity: Activity, dp: Float): Float = app.ui3.dpToPixels(activity, dp)
}
