/*
 * Handles a single value passed to a callback, with the behaviour fixed by the mode chosen at
 * construction. A Float updates the fragment's radius, a Boolean triggers saving the current zone,
 * and a Location may recenter the map. Any other mode copies a GeofenceArea into the fragment as
 * its editable zone. The save path reads the friend selection and the name from the fragment's
 * binding, writes them into the zone, then launches an update request when the zone already has an
 * id and a create request otherwise. Both requests run in the view model's scope and report to a
 * MainThreadCallback built for that zone.
 */
package app.map

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.WarnAreaCreator
import app.api.WarnAreaRequest
import strings.StringDecoder
import app.handlers.ActionDispatchLambda
import keys.ByteKeys
import lormevo.auggruit.flashorit.aversen.rentevai.Loospsiz as FriendSelectAdapter
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit as FriendItem
import app.paging.FlagDispatchAction
import app.resources.AppResources
import app.ui.BaseBindingFragment
import app.ui2.GeofenceArea
import app.ui2.MapUtils
import app.util3.SwitchLambda
import com.hjmobigps.location.R
import flow.Launcher

/**
 * Each branch casts p1 to the type its mode expects, so a value of any other type throws
 * ClassCastException; only mode 2 also accepts null.
 */
class SharePanelCallback(
    val fragment: RadiusMapFragment,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                RadiusMapFragment.updateRadius(fragment, p1 as Float, false, 2)
                return
            }

            1 -> {
                // The Boolean is only cast, never read, so its value does not change what the save
                // does.
                p1 as Boolean
                val area = fragment.zone ?: return
                val adapter =
                    fragment
                        .binding
                        .extraBinding
                        .recyclerView
                        .adapter as? FriendSelectAdapter
                // A missing adapter, or one of another type, counts as an empty selection, so the
                // save stops at the toast below instead of throwing.
                val selectedItems = adapter?.getSelectedItems() ?: emptyList<FriendItem>()

                if (selectedItems.isEmpty()) {
                    BaseBindingFragment.showToast(
                        fragment, R.string.remotweig
                    )
                    return
                }

                val areaName = fragment
                    .binding
                    .extraBinding
                    .searchInput
                    .text
                    ?.toString()
                    ?.trim()
                    ?.toString()
                    .orEmpty()

                // The name is trimmed before this check, so input made only of whitespace is
                // rejected just like an empty field.
                if (areaName.isBlank()) {
                    BaseBindingFragment.showToast(
                        fragment, R.string.hanula
                    )
                    return
                }

                // mapReady works as an in-progress flag: it is set just before a request is
                // launched, so any further save returns here silently while it stays true.
                if (fragment.mapReady) {
                    return
                }

                val uiState = selectedItems
                val watchlist =
                    uiState
                        .map { it.userId }

                area.setMonitorFriendIds(MapUtils.instance.filterNonBlank(watchlist))
                area.setAreaName(areaName)
                // This is captured before any request starts, so the MainThreadCallback knows
                // whether this save created the zone.
                val creatingNewArea = fragment.hasNoZone()
                fragment.mapReady = true
                val viewModel = fragment.viewModel
                val callback = MainThreadCallback(
                    fragment,
                    area,
                    creatingNewArea
                )

                val areaId = area.areaId
                // A zone with a non-blank areaId is sent as an update, while a null or blank id
                // falls through to the create request.
                if (!areaId.isNullOrBlank()) {
                    val scope = viewModel.viewModelScope
                    val onSuccess = FlagDispatchAction(callback, 2)
                    val onError = FlagDispatchAction(callback, 3)
                    // A mutable copy of the field map is made so the id can be added under its own
                    // key without changing the map that toMap returned.
                    val fields = ApiClient.toMap(area).toMutableMap()
                    fields[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = areaId
                    // The sign value is the current time in milliseconds written as a decimal
                    // string; for example, 1234 ms becomes "1234".
                    val sign = System.currentTimeMillis().toString()
                    Launcher.launchRequest(
                        scope,
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                        WarnAreaRequest(fields, sign, null),
                        ActionDispatchLambda(onSuccess, 7),
                        SwitchLambda(onError, 4)
                    )
                    return
                }

                val scope = viewModel.viewModelScope
                // Create uses codes 0 and 1 on the callback and 6 and 3 on the lambdas, while
                // update uses 2, 3, 7 and 4, so each outcome of each request reaches the callback
                // under its own code.
                val onSuccess = FlagDispatchAction(callback, 0)
                val onError = FlagDispatchAction(callback, 1)
                val fields = ApiClient.toMap(area)
                val sign = System.currentTimeMillis().toString()
                Launcher.launchRequest(
                    scope,
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                    WarnAreaCreator(
                        fields,
                        sign,
                        null
                    ),
                    ActionDispatchLambda(onSuccess, 6),
                    SwitchLambda(onError, 3)
                )
                return
            }

            2 -> {
                val location = p1 as Location? ?: return
                // Recentering is skipped unless the fragment is resumed, not hidden, and has a
                // map.
                if (!fragment.isResumed || fragment.isHidden || fragment.map == null) {
                    return
                }

                // The map follows the device only when no zone is saved and the draft zone still
                // sits near the default position; otherwise the current view is kept.
                if (!fragment.hasNoZone()) {
                    return
                }

                if (!RadiusMapFragment.isNearDefault(fragment.zone ?: return)) {
                    return
                }

                RadiusMapFragment.zoomTo(
                    fragment,
                    location.latitude,
                    location.longitude,
                    null,
                    12
                )
            }

            else -> {
                val sourceArea =
                    p1 as GeofenceArea
                // The area is copied into a new object so that edits to the fragment's zone leave
                // the source unchanged; monitor ids are added afterwards, with blank ones filtered
                // out.
                val copiedArea = GeofenceArea(
                    sourceArea.areaId,
                    sourceArea.areaName,
                    sourceArea.areaType,
                    sourceArea.latitude,
                    sourceArea.longitude,
                    sourceArea.radius,
                    sourceArea.notifyOnEnter,
                    sourceArea.notifyOnExit,
                    sourceArea.updateTime
                )
                copiedArea.monitorFriendIds.addAll(MapUtils.instance.filterNonBlank(sourceArea.monitorFriendIds))

                // A zone without an id gets a default name chosen by areaType: types 1 and 2 take
                // string resources, type 3 gets an empty name, and any other type keeps its own
                // name.
                if (copiedArea.areaId.isNullOrBlank()) {
                    val context: Context = AppResources.getAppContext()
                    copiedArea.setAreaName(
                        when (copiedArea.areaType) {
                            1 -> context.getString(R.string.transio)
                            2 -> context.getString(R.string.coniguou)
                            3 -> ""
                            else -> copiedArea.areaName
                        }
                    )
                }

                // The copy is assigned before bindContent is called, so the binding reads the new
                // zone.
                fragment.zone = copiedArea
                fragment.bindContent()
            }
        }
    }
}
