/*
 * Routes each value from an observed source to one of three handlers, chosen by the integer kind
 * given at construction: 1 handles a delete result, 0 a refreshed location list, and any other
 * value a history list. Both the payload and the activity are cast without checks, so kind must
 * match the activity's type and the payload's shape or a ClassCastException is thrown. Each
 * handler replaces or trims the activity's adapter data, logs analytics events and updates views,
 * and the map handlers also persist the list through MapHelper.
 */
package actions

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.hjmobigps.location.R
import ad.display.AdManager
import app.analytics.EventLogger
import keys.ByteKeys as CipherKey
import history.HistoryEntry
import app.location.DateFormatHelper
import app.location.LocationPermissions
import app.location.LocationUtil
import app.location.MultiCaseFunction
import app.location.PrefsHelper
import app.map2.MapHelper
import maps.SearchResult
import strings.StringDecoder.ByteStrings
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit as TrackedLocation
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity as MapActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity as RecordListActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity as BaseActivity

class ActivityDataObserver(
    val activity: BaseActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // Payload is the success flag of the delete and the adapter position of the
                // removed item.
                val result = value as Pair<Boolean, Int>
                swipeDelete(activity as MapActivity, result)
            }
            0 -> {
                val result = value as Pair<List<TrackedLocation>, Boolean>
                activityLoaded(activity as MapActivity, result)
            }
            else -> {
                val list = value as List<HistoryEntry>
                recordListLoaded(activity as RecordListActivity, list)
            }
        }
    }

    /**
     * On success this removes the item at the position from the adapter, removes its map marker
     * and its nickname preference, then refreshes list visibility and saves the remaining data; a
     * toast reports success or failure.
     */
    private fun swipeDelete(mapActivity: MapActivity, result: Pair<Boolean, Int>) {
        val success = result.first
        val pos = result.second
        if (success) {
            EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
            val item: TrackedLocation? = mapActivity.adapter.getItem(pos)
            // getItem can return null, for example for a stale position; removal is then skipped,
            // but visibility and the saved list are still refreshed.
            if (item != null) {
                mapActivity.adapter.remove(pos)
                item.mapMarker?.remove()
                PrefsHelper.removeKey(mapActivity, "nickname_" + item.locationCode)
            }
            // setListVisible gets true when the adapter is empty.
            mapActivity.setListVisible(mapActivity.adapter.data.isEmpty())
            MapHelper.saveDistinctList(mapActivity.adapter.data)
            BaseActivity.showToastResource(mapActivity, R.string.delete_success)
        } else {
            BaseActivity.showToastResource(mapActivity, R.string.delete_failed)
        }
    }

    private fun activityLoaded(mapActivity: MapActivity, result: Pair<List<TrackedLocation>, Boolean>) {
        val packings = result.first
        val showAd = result.second

        mapActivity.binding.sidebarLayout.visibility = android.view.View.GONE
        mapActivity.binding.loadingAnimation.cancelAnimation()

        // This comparison must run before replaceData below, because it reads the adapter's old
        // data.
        if (showAd) {
            val currentData = mapActivity.adapter.data
            // Compare the refreshed list with the entries the adapter currently shows
            val changeResultPair: Pair<SearchResult, String> = if (packings.isNotEmpty()) {
                // Only the first entry whose locationCode is absent from the current data is
                // reported; with current codes A, B and new codes A, C, entry C is found and shown
                // by its name, or by its code when the name is empty.
                val newPacking = packings.firstOrNull { p ->
                    currentData.none { it.locationCode == p.locationCode }
                }
                if (newPacking != null) {
                    val name = newPacking.name.ifEmpty { newPacking.locationCode }
                    Pair(SearchResult.FOUND, name)
                } else {
                    // Unchanged means every new entry matches an existing one by code and exact
                    // coordinates, and the old list is not longer; with current A, B and new A
                    // only, the size test fails and the result is CHANGED.
                    val sameData = currentData.size <= packings.size &&
                        packings.all { p ->
                            currentData.any { it.locationCode == p.locationCode && it.lat == p.lat && it.lng == p.lng }
                        }
                    if (sameData) Pair(SearchResult.UNCHANGED, "")
                    else Pair(SearchResult.CHANGED, "")
                }
            } else {
                Pair(SearchResult.EMPTY, "")
            }

            val desc = changeResultPair.second
            when (changeResultPair.first) {
                SearchResult.FOUND -> mapActivity.showStatusAnimation(mapActivity.getString(R.string.refresh_found, desc))
                SearchResult.UNCHANGED -> mapActivity.showStatusAnimation(mapActivity.getString(R.string.refresh_unchanged))
                SearchResult.CHANGED -> mapActivity.showLottieOverlay(mapActivity.getString(R.string.refresh_changed))
                SearchResult.EMPTY -> mapActivity.showLottieOverlay(mapActivity.getString(R.string.refresh_empty))
            }

            val interstitialId = ByteStrings.decode(byteArrayOf(), CipherKey.key)
            val callback = MultiCaseFunction(3)
            AdManager.loadAndShow(mapActivity, interstitialId, callback)
        }

        mapActivity.adapter.replaceData(packings)
        if (packings.isEmpty()) {
            EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
        } else {
            EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
            // Counts entries whose "follow_" preference is true; only whether the count is above
            // zero chooses the logged event.
            val followCount = packings.count { pkg ->
                PrefsHelper.getBoolean(mapActivity, "follow_" + pkg.locationCode, false)
            }
            EventLogger.logEvent(
                if (followCount > 0) ByteStrings.decode(byteArrayOf(91, 67, 1, 15, 8, 0), CipherKey.key)
                else ByteStrings.decode(byteArrayOf(91, 67, 1, 15, 8, 7), CipherKey.key)
            )
        }

        mapActivity.setListVisible(packings.isEmpty())
        MapHelper.saveDistinctList(packings)

        // When the map is null, marker drawing and the user-position marker are skipped entirely.
        val innerMap = mapActivity.map
        if (innerMap != null) {
            // clear() removes every marker, so the activity's own marker reference is reset to
            // avoid pointing at a removed marker.
            innerMap.clear()
            mapActivity.marker = null
            var firstPackageWithMarker: TrackedLocation? = null

            for (packageData in packings) {
                // Only entries with status 1 and non-NaN coordinates get a marker; the others have
                // mapMarker set to null so later removal does not act on a stale marker.
                if (packageData.status == 1 && !packageData.lat.isNaN() && !packageData.lng.isNaN()) {
                    packageData.mapMarker = innerMap.addMarker(
                        MarkerOptions()
                            .position(LatLng(packageData.lat, packageData.lng))
                            .title(mapActivity.getString(R.string.marker_title, packageData.displayName) + packageData.address)
                            .icon(
                                MapHelper.createLabelMarker(
                                    packageData.colorIndex,
                                    DateFormatHelper.firstLetter(packageData.locationCode)
                                )
                            )
                    )
                    if (firstPackageWithMarker == null) firstPackageWithMarker = packageData
                } else {
                    packageData.mapMarker = null
                }
            }

            // The camera moves to the first plotted entry at zoom 18 and turns off following the
            // current location.
            firstPackageWithMarker?.let {
                mapActivity.useCurrentLocation = false
                mapActivity.moveCamera(it.lat, it.lng, 18f)
                it.mapMarker?.showInfoWindow()
            }

            // Without approximate location permission, the method returns here and places no
            // user-position marker.
            if (mapActivity.map == null || !LocationPermissions.hasApproximateLocation()) return

            // Fall back to the stored position when no live fix is available
            var lat = LocationUtil.latitude
            var lon = LocationUtil.longitude
            // If either live coordinate is NaN, both are replaced by stored preference values.
            if (lat.isNaN() || lon.isNaN()) {
                lat = PrefsHelper.getDouble(mapActivity, ByteStrings.decode(byteArrayOf(), CipherKey.key))
                lon = PrefsHelper.getDouble(mapActivity, ByteStrings.decode(byteArrayOf(), CipherKey.key))
            }
            if (!lat.isNaN() && !lon.isNaN()) {
                mapActivity.placeMarker(lat, lon)
            }
        }
    }

    /**
     * Replaces the adapter data, logs whether the list is empty and, for a non-empty list, whether
     * any entry has sub-entries with isEnabled or isVisible set, then clears the activity's
     * isActive flag.
     */
    private fun recordListLoaded(recordListActivity: RecordListActivity, respList: List<HistoryEntry>) {
        recordListActivity.adapter.replaceData(respList)
        if (respList.isEmpty()) {
            EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
        } else {
            EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
            // Log whether any entry has data and one of its flags set
            val hasFlaggedEntry = respList.any { entry ->
                entry.entries.isNotEmpty() && (entry.isEnabled || entry.isVisible)
            }
            if (hasFlaggedEntry) {
                EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
            } else {
                EventLogger.logEvent(ByteStrings.decode(byteArrayOf(), CipherKey.key))
            }
        }
        if (recordListActivity.isActive) {
            recordListActivity.isActive = false
        }
    }
}
