/*
 * Extension on RadiusMapFragment that works out one on/off state from the map camera's current
 * target and the fragment's circles, then restyles the panel and moves the action layout. It
 * returns early, changing nothing, when cameraPending is false. Only the CircleFilterTask call
 * runs on Dispatchers.Default. The view updates after it run in the caller's context, so callers
 * must use a context where views may be touched.
 */
package app.map

import android.view.View
import android.widget.RelativeLayout
import com.hjmobigps.location.R
import dimens.DimensionUtil as DensityUtils
import dimens.DimensionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 根据当前镜头中心与各圆形区域的计算结果，更新边框颜色、文本、控件状态及布局位置。
 */
suspend fun RadiusMapFragment.updateCircleVisibility(
    withDelay: Boolean,
    targetRadius: Double,
    bottomOffsetWithoutSafe: Float
) {
    if (!withDelay) {
        delay(150L)
    }
    val canRun = cameraPending
    if (!canRun) return
    // The map!! assertion throws if map is null at this point.
    val currentCenter = map!!.cameraPosition.target
    // A null zone or a NaN, zero or negative targetRadius gives false without running the filter,
    // so targetRadius 0.0 selects the false colour, text and hidden avatar.
    val effectiveRadius = when {
        zone == null -> false
        targetRadius.isNaN() -> false
        targetRadius <= 0.0 -> false
        else -> {
            // Circles with a NaN latitude or longitude, or a NaN or non-positive radius, are
            // dropped before filtering.
            val circleAreas = circlesById.values
                .mapNotNull { circle ->
                    val center = circle.center
                    val radiusMeters = circle.radius
                    when {
                        center.latitude.isNaN() -> null
                        center.longitude.isNaN() -> null
                        radiusMeters.isNaN() -> null
                        radiusMeters <= 0.0 -> null
                        else -> CircleArea(center, radiusMeters)
                    }
                }
            withContext(Dispatchers.Default) {
                CircleFilterTask(
                    circles = circleAreas,
                    screenCenter = currentCenter,
                    screenRadius = targetRadius,
                )()
            }
        }
    }
    binding.borderView.setBorderPaintColor(requireContext()
        .getColor(if (effectiveRadius) R.color.smeribut else R.color.isolitte))
    binding.nameText.setText(getString(if (effectiveRadius) R.string.verbform else R.string.rituexpir))
    binding.avatarImage.visibility =
        if (effectiveRadius) View.VISIBLE else View.GONE
    binding.footerLayout.isEnabled = !effectiveRadius
    binding.statusText.isEnabled = !effectiveRadius
    val actionLayoutParams = binding.actionLayout.layoutParams as RelativeLayout.LayoutParams
    // If dpToPx gives 200 for the offset and 20 for 10f, and borderView is 80px high, the margin
    // is 200 - 40 + 20 = 180px.
    val bottomMargin =
        DensityUtils.dpToPx(bottomOffsetWithoutSafe) -
                binding.borderView.height / 2 + DimensionUtil.dpToPx(10f)
    actionLayoutParams.bottomMargin = bottomMargin
    binding.actionLayout.layoutParams = actionLayoutParams
}
