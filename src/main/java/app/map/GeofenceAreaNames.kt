package app.map

import android.content.Context
import app.paging.SectionViewModel
import app.resources.AppResources
import app.ui2.GeofenceArea
import app.ui2.MapUtils

/*
 * The names under which the warn-area editor's panel actions (SharePanelCallback) read and write a
 * warn area, its helpers and the editor: each one is the member of the class under its own name.
 */

/** The area's centre latitude ([GeofenceArea.areaCenterLat]). */
val GeofenceArea.latitude: Double get() = areaCenterLat

/** The area's centre longitude ([GeofenceArea.areaCenterLng]). */
val GeofenceArea.longitude: Double get() = areaCenterLng

/** The area's radius in metres ([GeofenceArea.areaRadiusDistance]). */
val GeofenceArea.radius: Double get() = areaRadiusDistance

/** Whether entering the area alerts ([GeofenceArea.enterAlert]). */
val GeofenceArea.notifyOnEnter: Boolean get() = enterAlert

/** Whether leaving the area alerts ([GeofenceArea.leaveAlert]). */
val GeofenceArea.notifyOnExit: Boolean get() = leaveAlert

/** When the area was made ([GeofenceArea.createTime]). */
val GeofenceArea.updateTime: Long get() = createTime

/** Sets [GeofenceArea.areaName]. */
fun GeofenceArea.setAreaName(name: String) {
    areaName = name
}

/** Sets [GeofenceArea.monitorFriendIds], the friends the area watches. */
fun GeofenceArea.setMonitorFriendIds(ids: MutableList<Long?>) {
    monitorFriendIds = ids
}

/** [MapUtils] itself, as the panel actions reach it. */
val MapUtils.instance: MapUtils get() = this

/** The friend ids of a list without the missing ones and without repeats (MapUtils.filterNonBlank for ids). */
fun MapUtils.filterNonBlank(ids: List<Long?>): MutableList<Long?> =
    ids.filterNotNull().distinct().toMutableList<Long?>()

/** The editor's view model ([RadiusMapFragment.getViewModel]). */
val RadiusMapFragment.viewModel: SectionViewModel get() = getViewModel()

/** The application's context ([AppResources.appContext]), as the panel actions call it. */
fun AppResources.getAppContext(): Context = appContext
