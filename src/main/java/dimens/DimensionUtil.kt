package dimens

import android.content.res.Resources
import kotlin.random.Random

/** dp to pixel conversions at the screen's density, and the app's shared random source. */
object DimensionUtil {
    @JvmField
    val random: Random = Random.Default

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)
}
