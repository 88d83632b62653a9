package app.util

import android.content.res.Resources

/** Screen-density conversions. */
object DensityUtils {
    /** The pixels a map distance of [meters] is drawn over: one dp a metre. */
    @JvmStatic
    fun metersToPixels(meters: Float): Int =
        (meters * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** The radius of a warn area as sent to the backend: whole metres, whatever the screen's density. */
    @JvmStatic
    fun toPx(meters: Double): Int = (meters + 0.5).toInt()
}
