/*
 * Map helpers that keep no state. One measures how many real meters a screen offset spans at the
 * camera center. The others clean string lists and turn nullable ids into text.
 */
package app.ui2

import android.graphics.Point
import app.util.DensityUtils
import app.views.ViewFinder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

object MapUtils {

    @JvmStatic
    fun pixelOffsetMeters(map: GoogleMap, distanceMeters: Float): Double {
        val projection: Projection = map.projection

        // 获取地图中心点
        val center: LatLng = map.cameraPosition.target

        // 中心点屏幕坐标
        val centerPoint = projection.toScreenLocation(center)

        // 向右偏移 distanceMeters 对应的像素数
        val pixels = DensityUtils.metersToPixels(distanceMeters)

        // The offset runs only along x from the center, so the result changes with the camera's
        // current zoom and position.
        val edgePoint = Point(
            centerPoint.x + pixels,
            centerPoint.y
        )

        // 屏幕坐标转换回经纬度
        val edgeLatLng: LatLng = projection.fromScreenLocation(edgePoint)

        // 计算中心点到边缘点的真实距离（单位：米）
        val realDistanceMeters = ViewFinder.distanceBetween(center, edgeLatLng)
        return realDistanceMeters
    }

    @JvmStatic
    fun filterNonBlank(values: Iterable<String>): MutableList<String> {
        // Blank strings are dropped before distinct, which keeps first occurrences in order. Empty
        // input gives an empty list.
        return values.filter { !it.isBlank() }
            .distinct()
            .toMutableList()
    }

    /** A warn area's watched friend ids as the text keys of the friends' labels (Embfere). */
    @JvmStatic
    fun toIdList(ids: List<Long?>): List<String> = ids.filterNotNull().map { it.toString() }
}
