/*
 * Lets the user place and size a circular area on a Google map: the camera target is the circle's
 * center, and a square view fixed on screen gives its radius in pixels, which is converted to
 * meters. onSetupViews requests the map asynchronously. onMapReady stores it and calls
 * bindContent, which fills the edit panel from zone, draws the other areas as circles and moves
 * the camera. The companion's updateRadius then resyncs the radius view or writes the center and
 * radius back into zone. Most methods return early until both map and zone are set, so zone must
 * be assigned before the map arrives for the panel to render.
 */
package app.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.CommonHelpers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import app.common.AppHolder
import app.binding.ProfileCardBinding
import app.binding.ToolbarBinding as ZonePanelBinding
import app.ui6.LayoutBinding
import app.location.LocationPermissions
import app.location.LocationUtil
import app.ui2.GeofenceArea
import app.ui2.MapUtils
import app.ui.BaseBindingFragment
import app.map2.MapHelper
import app.paging.SectionViewModel
import app.analytics.EventLogger
import ad.display.AdManager
import app.ads.ui.PrivacyDialog
import app.ads.ui.MultiLayoutDialog
import strings.StringDecoder
import keys.ByteKeys as DecoderKey
import app.runtime.BytesEncoder as ScreenUtils
import lormevo.auggruit.flashorit.approtube.manheigh.Sprawbum
import lormevo.auggruit.flashorit.approtube.manheigh.Tenaplas
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.rentevai.Loospsiz
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class RadiusMapFragment : BaseBindingFragment<ProfileCardBinding>(), OnMapReadyCallback {

    // The screen's view model (LacnitActivity's): its areas, and the one the user tapped.
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy: SectionViewModel by createViewModelLazy(
        SectionViewModel::class, FragmentViewModelLambda(this, 0) as () -> ViewModelStore,
        factoryProducer = FragmentViewModelLambda(this, 1) as () -> ViewModelProvider.Factory
    )

    /**
     * Null until onMapReady runs; every map-dependent method here checks it first and returns
     * while it is null.
     */
    var map: GoogleMap? = null
    /**
     * The area under edit. Checkbox listeners and updateRadius write into this object directly, so
     * its fields change while the user edits, not only on confirm.
     */
    var zone: GeofenceArea? = null
    /**
     * Set after the first renderName, so the listeners on actionLayout and actionText are
     * registered once even when bindContent runs again.
     */
    private var bound: Boolean = false

    /**
     * Built on the first showDownloadDialog call and reused by every later call.
     */
    private var downloadDialog: PrivacyDialog? = null
    /**
     * Cleared at the start of bindContent and set again only after the camera update has been
     * started.
     */
    var cameraPending = false
    var mapReady = false
    /**
     * The "areaId|areaKey" key of the zone the camera was last centered on. For example, two
     * bindContent calls for id "7" and key "k" both give "7|k", so the second skips the zoom.
     * Starting as null means even the "" key of a null zone zooms once.
     */
    private var lastZoneKey: String? = null
    var alertDialog: MultiLayoutDialog? = null
    private val keyName =
        StringDecoder.decode(byteArrayOf(), DecoderKey.KEY)
    /**
     * Each updateRadius cancels and replaces this job; onPause and hiding the fragment cancel it
     * too.
     */
    private var searchJob: Job? = null

    /**
     * Enables confirm unconditionally, then disables the action only if the new circle touches
     * another area. The radius view's pixels become meters, and a circle overlaps when its center
     * distance is at most the sum of the radii. Example: another area of 300 m and an own radius
     * of 200 m with centers 450 m apart gives 450 ≤ 500, so the action is disabled.
     */
    fun updateEnabledState() {
        binding.panel.confirmText.isEnabled = true
        // Areas without an id skip the overlap test and leave actionText's enabled state as it
        // was.
        if (hasNoZone()) return
        val googleMap = map
        var overlapping = false
        if (googleMap != null && zone != null) {
            val radiusMeters = MapUtils.pixelOffsetMeters(googleMap, binding.radiusView.getRadius())
            // circlesById holds only the other areas (renderZoneCircle filters out the edited
            // one), so an area is never tested against itself.
            overlapping = circlesById.values.any {
                MapHelper.distance(map!!.cameraPosition.target, it.center) <= it.radius + radiusMeters
            }
        }
        binding.actionText.isEnabled = !overlapping
    }

    /**
     * True both for a null zone and for one whose areaId is null or blank; the code treats such an
     * area as new throughout.
     */
    fun hasNoZone() = zone?.areaId.isNullOrBlank()

    override fun onViewReady() {
        // Any firstState change re-runs the overlap check against the current camera position and
        // radius.
        getViewModel().firstState.observe(this) {
            updateEnabledState()
        }
        getViewModel().secondState.observe(this, SharePanelCallback(this, 3))
    }

    fun requestLocation() {
        // Returns quietly when the fragment is detached; otherwise passes SharePanelCallback kind
        // 1 as the handler for the ad load.
        val activity = activity ?: return
        AdManager.loadAndShow(
            activity,
            StringDecoder.decode(byteArrayOf(), DecoderKey.KEY),
            SharePanelCallback(this, 1)
        )
    }

    fun showDownloadDialog() {
        // The region comes from a stored string with "" as its default, and the URL comes from the
        // formatted download resource; both are read only when the dialog is first built.
        if (downloadDialog == null) {
            val region = LocationUtil.getString(
                AppHolder.context,
                StringDecoder.decode(byteArrayOf(), DecoderKey.KEY),
                ""
            )
            val url = getString(
                R.string.phtkr_download_url,
                StringDecoder.decode(byteArrayOf(), DecoderKey.KEY)
            )
            downloadDialog = PrivacyDialog(requireActivity(), region, url)
        }
        downloadDialog?.show()
    }

    /** Not private: app.dispatch.TaskRunner kind 4 runs it from a posted task. */
    fun checkPermission() {
        // Proceeds only when every condition holds: resumed, visible, map ready, background
        // location granted, and a zone that is new and still unplaced. onMapReady, onResume and
        // onHiddenChanged all call it, so whichever of them comes last is the one that gets
        // through.
        if (!isResumed || isHidden || map == null)
            return
        if (!LocationPermissions.hasBackgroundLocation()) {
            return
        }
        val area = zone ?: return
        // Leaves saved areas alone, and new areas the user has already moved more than 250 away
        // from the default center; only an unset or default center asks for the last location,
        // with callback kind 2.
        if (!hasNoZone() || !isNearDefault(area)) {
            return
        }
        val context = requireContext()
        LocationUtil.requestLastLocation(context, SharePanelCallback(this, 2))
    }

    fun bindContent() {
        // Order matters: the panel first, then the other areas' circles, then the camera. The
        // camera step reads the radius view, and updateEnabledState reads circlesById.
        if (map == null) return
        cameraPending = false
        val area = zone
        if (area != null) {
            renderName(area)
        }
        renderZoneCircle()

        // A null zone yields the key "", which still differs from the initial null, so the first
        // call always centers the camera.
        updateCameraForZone(zone?.let { it.areaId + "|" + it.areaKey } ?: "")
        cameraPending = true
    }

    /**
     * Shows saved-area controls only when the zone has an id, fills the panel inputs from the
     * area, and builds a three-column friend grid. Friends are preselected from monitorFriendIds,
     * and the empty view appears when there are none. It ends by recomputing the action state.
     */
    private fun renderName(area: GeofenceArea) {
        (binding.header.rightIcon as AppCompatImageView).visibility =
            if (hasNoZone()) View.GONE else View.VISIBLE
        binding.actionLayout.visibility = if (hasNoZone()) View.GONE else View.VISIBLE
        if (!bound) {
            CommonHelpers.onClickDebounced(binding.actionLayout) { }
            CommonHelpers.onClickDebounced(binding.actionText) { }
            bound = true
        }
        binding.actionText.text =
            getString(if (hasNoZone()) R.string.convelag else R.string.perfvar)
        val bid = binding.panel
        if (!hasNoZone()) {
            EventLogger.log(StringDecoder.decode(byteArrayOf(), DecoderKey.KEY))
        }
        CommonHelpers.onClickDebounced(bid.container) { }
        CommonHelpers.onClickDebounced(bid.tileLayout) { }
        CommonHelpers.onClickDebounced(bid.iconView) { }
        CommonHelpers.onClickDebounced(bid.frameButton) { }
        CommonHelpers.onClickDebounced(bid.confirmText, SharePanelRunnable(this, 0))
        // The name is set before this call's watcher is added, so filling the field does not reach
        // TextInputWatcher kind 0 as an edit.
        bid.nameEdit.setText(area.areaName)
        bid.nameEdit.addTextChangedListener(TextInputWatcher(this, 0))
        val enterCheck = bid.enterCheck
        enterCheck.isChecked = area.enterAlert
        // Both checkboxes write straight into area, so zone reflects them without a call to
        // syncStateFromUi.
        enterCheck.setOnCheckedChangeListener { _, isChecked -> area.enterAlert = isChecked }
        val leaveMode = area.leaveAlert
        val leaveCheck = bid.leaveCheck
        leaveCheck.isChecked = leaveMode
        leaveCheck.setOnCheckedChangeListener { _, isChecked -> area.leaveAlert = isChecked }
        val socialCount = bid.emptyView

        val friendList = bid.friendList
        // With no item animator, selection changes redraw at once instead of cross-fading.
        friendList.itemAnimator = null
        friendList.layoutManager = GridLayoutManager(requireContext(), 3)
        val socials = MapHelper.getFriends()
        // Selection flags are set on the friend objects before the adapter is built; toMutableList
        // copies only the list, so the adapter sees these same objects.
        for (social in socials) {
            social.isSelected =
                area.monitorFriendIds.contains(social.userId)
        }
        val dataList: List<Advoalit> = socials
        friendList.adapter = Loospsiz(dataList.toMutableList(), SharePanelRunnable(this, 5))
        socialCount.visibility =
            if (dataList.isEmpty()) View.VISIBLE else View.GONE
        updateEnabledState()
    }

    /**
     * Reconciles the map's circles with the view model's areas, excluding the edited one. When the
     * set of ids differs, it clears the whole map and cache and redraws. When the ids match, it
     * only moves or resizes the circles that changed, then returns. Example: the cache holds {a,b}
     * and the sections give {a,b,c}, so the map is cleared and all three are drawn again.
     */
    private fun renderZoneCircle() {
        val secondStates = getViewModel().sections

        val filteredZones = secondStates.filterNot { it.areaId == zone?.areaId }
        val existingIds = circlesById.keys.toSet()
        val desiredIds = filteredZones.map { it.areaId }.toSet()

        if (existingIds != desiredIds) {
            map?.let {
                // GoogleMap.clear removes every overlay, so the cache must be emptied with it to
                // keep the ids in step.
                it.clear()
                circlesById.clear()
            }
        } else {
            for (zoneState in filteredZones) {
                val circle = circlesById[zoneState.areaId] ?: continue
                val center = LatLng(zoneState.areaCenterLat, zoneState.areaCenterLng)
                if (circle.center != center || circle.radius != zoneState.areaRadiusDistance) {
                    circle.center = center
                    circle.radius = zoneState.areaRadiusDistance
                }
            }
            return
        }
        // After a clear the cache is empty, so the skip and putIfAbsent only stop a repeated
        // areaId in sections from drawing twice; the first occurrence wins.
        for (zoneState in filteredZones) {
            val zoneId = zoneState.areaId
            if (circlesById[zoneId] != null) {
                continue
            }
            val circle = map!!.addCircle(
                CircleOptions()
                    .center(LatLng(zoneState.areaCenterLat, zoneState.areaCenterLng))
                    .radius(zoneState.areaRadiusDistance)
                    .strokeWidth(0.5f)
                    .fillColor(
                        AppHolder.context.getColor(R.color.accuribran)
                    )
            )
            circlesById.putIfAbsent(zoneId, circle)
        }
    }

    /**
     * Falls back in order: the zone's own center, then the live location from LocationUtil, then
     * two stored doubles, and finally the fixed default of 40.7128, -74.006. A null zone goes
     * straight to the default.
     */
    private fun getDefaultCenter(): LatLng {
        val area = zone ?: return LatLng(DEF_LAT, DEF_LNG)
        var lat = area.areaCenterLat
        var lng = area.areaCenterLng
        if (lat.isNaN() || lng.isNaN()) {
            val nearbyLat = LocationUtil.latitude
            val nearbyLng = LocationUtil.longitude
            if (!nearbyLat.isNaN() && !nearbyLng.isNaN()) {
                lat = nearbyLat
                lng = nearbyLng
            } else {
                val context = context ?: AppHolder.context
                lat = LocationUtil.getDouble(context, StringDecoder.decode(byteArrayOf(), DecoderKey.KEY))
                lng = LocationUtil.getDouble(context, StringDecoder.decode(byteArrayOf(), DecoderKey.KEY))
            }
        }

        // The stored doubles can be NaN as well, so the result is checked once more before the
        // fixed default is used.
        if (!lat.isNaN() && !lng.isNaN()) {
            return LatLng(lat, lng)
        }

        return LatLng(DEF_LAT, DEF_LNG)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileCardBinding {
        val view = inflater.inflate(R.layout.sorcrati, container, false)
        // Resolves the required child views; the first missing id is reported in the exception
        var missingId = R.id.affurc
        // The labeled do-while(false) runs once and works as a block that break@root can leave
        // early; only the return inside avoids the throw after it.
        root@ do {
            val affurc = MapHelper.findChildViewById(R.id.affurc, view) as ImageView? ?: break@root
            missingId = R.id.appcompattextview_standard
            MapHelper.findChildViewById(R.id.appcompattextview_standard, view) as AppCompatTextView? ?: break@root
            missingId = R.id.bitmate
            val bitmate = MapHelper.findChildViewById(R.id.bitmate, view) as AppCompatTextView? ?: break@root
            missingId = R.id.minimques
            val minimques = MapHelper.findChildViewById(R.id.minimques, view) as FrameLayout? ?: break@root
            missingId = R.id.percteu
            // percteu is not cast: the header binding is built from whatever view holds that id.
            val percteu = MapHelper.findChildViewById(R.id.percteu, view) ?: break@root
            val header = LayoutBinding.bind(percteu)
            missingId = R.id.perfiocr
            val perfiocr = MapHelper.findChildViewById(R.id.perfiocr, view) as LinearLayoutCompat? ?: break@root
            missingId = R.id.recuranc
            val recuranc = MapHelper.findChildViewById(R.id.recuranc, view) ?: break@root
            var panelMissingId = R.id.altfli
            // The inner block looks up the panel's children inside recuranc and tracks its own
            // missing id, so a failure names the child that was missing.
            panel@ do {
                MapHelper.findChildViewById(R.id.altfli, recuranc) as AppCompatTextView? ?: break@panel
                panelMissingId = R.id.angleptio
                val angleptio =
                    MapHelper.findChildViewById(R.id.angleptio, recuranc) as AppCompatImageView? ?: break@panel
                panelMissingId = R.id.chrontio
                val chrontio =
                    MapHelper.findChildViewById(R.id.chrontio, recuranc) as AppCompatTextView? ?: break@panel
                panelMissingId = R.id.entracit
                val entracit =
                    MapHelper.findChildViewById(R.id.entracit, recuranc) as RecyclerView? ?: break@panel
                panelMissingId = R.id.gatheabl
                val gatheabl =
                    MapHelper.findChildViewById(R.id.gatheabl, recuranc) as LinearLayoutCompat? ?: break@panel
                // recuranc is cast to FrameLayout without a check; a different view type throws
                // ClassCastException here, not the NullPointerException below.
                val panelRoot = recuranc as FrameLayout
                panelMissingId = R.id.home_appcompattextview_left_764
                MapHelper.findChildViewById(R.id.home_appcompattextview_left_764, recuranc) as AppCompatTextView?
                    ?: break@panel
                panelMissingId = R.id.magnefirm
                val magnefirm =
                    MapHelper.findChildViewById(R.id.magnefirm, recuranc) as AppCompatCheckBox? ?: break@panel
                panelMissingId = R.id.notification_linearlayoutcompat_element
                MapHelper.findChildViewById(R.id.notification_linearlayoutcompat_element, recuranc) as LinearLayoutCompat?
                    ?: break@panel
                panelMissingId = R.id.notification_linearlayoutcompat_tile
                MapHelper.findChildViewById(R.id.notification_linearlayoutcompat_tile, recuranc) as LinearLayoutCompat?
                    ?: break@panel
                panelMissingId = R.id.obstaargi
                val obstaargi =
                    MapHelper.findChildViewById(R.id.obstaargi, recuranc) as AppCompatCheckBox? ?: break@panel
                panelMissingId = R.id.suiciadapt
                val suiciadapt =
                    MapHelper.findChildViewById(R.id.suiciadapt, recuranc) as LinearLayoutCompat? ?: break@panel
                panelMissingId = R.id.unaniratio
                val unaniratio =
                    MapHelper.findChildViewById(R.id.unaniratio, recuranc) as AppCompatEditText? ?: break@panel
                panelMissingId = R.id.unpibl
                val unpibl = MapHelper.findChildViewById(R.id.unpibl, recuranc) as FrameLayout? ?: break@panel
                val panel = ZonePanelBinding(
                    panelRoot, angleptio, chrontio, entracit, gatheabl, panelRoot,
                    magnefirm, obstaargi, suiciadapt, unaniratio, unpibl
                )
                // The remaining root lookups run inside the panel block, but break@root jumps past
                // the panel's throw to the outer one, which reports missingId.
                missingId = R.id.regller
                val regller = MapHelper.findChildViewById(R.id.regller, view) as AppCompatTextView? ?: break@root
                missingId = R.id.subuak
                val subuak = MapHelper.findChildViewById(R.id.subuak, view) as Tenaplas? ?: break@root
                missingId = R.id.waxemar
                val waxemar = MapHelper.findChildViewById(R.id.waxemar, view) as RelativeLayout? ?: break@root
                return ProfileCardBinding(
                    view as Sprawbum, affurc, bitmate, minimques, header, perfiocr,
                    panel, regller, subuak, waxemar
                )
            } while (false)
            // Reached only through break@panel, and reports the panel child's resource name.
            throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), DecoderKey.KEY) +
                        recuranc.resources.getResourceName(panelMissingId)
            )
        } while (false)
        // Reached only through break@root, and reports the root child's resource name.
        throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), DecoderKey.KEY) +
                    view.resources.getResourceName(missingId)
        )
    }

    /**
     * The map is stored before bindContent because bindContent returns at once while map is null.
     * The idle listener passes the radius view's current pixels to callback kind 0, the same
     * handler the resize listener uses.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map = googleMap
        bindContent()
        map!!.setOnCameraIdleListener {
            SharePanelCallback(this, 0)(binding.radiusView.getRadius())
        }
        checkPermission()
    }

    override fun onSetupDialog() {
        // The back icon is bound to kind 6 and the right icon to kind 7; the right icon shows only
        // for areas with an id, matching renderName.
        val header = binding.header
        (header.titleText as AppCompatTextView).text = getString(R.string.assauhica)
        CommonHelpers.onClickDebounced(header.leftIcon as AppCompatImageView, SharePanelRunnable(this, 6))
        (header.rightIcon as AppCompatImageView).apply {
            setImageResource(R.drawable.acroriso)
            visibility = if (hasNoZone()) View.GONE else View.VISIBLE
            CommonHelpers.onClickDebounced(this, SharePanelRunnable(this@RadiusMapFragment, 7))
        }
    }

    /**
     * When the zone key changed, it animates to getDefaultCenter and recomputes the radius once
     * the move finishes or is cancelled, so an interrupted animation still resyncs the radius
     * view. For the same zone it resyncs at once. Both paths use preserve mode, so the zone is
     * never written here.
     */
    private fun updateCameraForZone(zoneKey: String) {
        val zoneChanged = lastZoneKey != zoneKey
        if (zoneChanged) {
            lastZoneKey = zoneKey
            val center =
                getDefaultCenter()
            zoomTo(
                this,
                center.latitude,
                center.longitude,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        updateRadius(this@RadiusMapFragment, 0f, true)
                    }

                    override fun onCancel() {
                        updateRadius(this@RadiusMapFragment, 0f, true)
                    }
                })
        } else {
            updateRadius(this, 0f, true)
        }
    }

    fun hideProgress() {
        // The cast assumes the host is LacnitActivity; any other host throws ClassCastException.
        binding.panel.container.visibility = View.GONE
        (requireActivity() as LacnitActivity).toggleFragment(false)
    }

    override fun onSetupViews() {
        onSetupDialog()
        // The banner ad is attached only while an activity is present.
        getActivity()?.let {
            AdManager.showAdInView(
                it,
                StringDecoder.decode(byteArrayOf(), DecoderKey.KEY),
                binding.adContainer
            )
        }

        val mapFragment = childFragmentManager.findFragmentById(
            R.id.avaiien
        ) as? SupportMapFragment

        mapFragment?.getMapAsync(this)

        val circularView = binding.radiusView
        // The radius view is made square at screen width; for example, a 1080 px wide screen gives
        // 1080×1080.
        val size =
            ScreenUtils.getScreenWidth()
        circularView.layoutParams = circularView.layoutParams.apply {
            width = size
            height = size
        }
        // Resizes report to the same callback kind 0 as camera idle, so both paths go through one
        // handler.
        circularView.setOnResizeListener(SharePanelCallback(this, 0))
    }

    /** The editor's running camera/radius job ([searchJob]), as the warn-area screen names it. */
    val updateJob: Job? get() = searchJob

    /** The listeners the editor registers for its screen's window (tracking.ListenerRegistry). */
    var locationListener: Any? = null
    var statusListener: Any? = null

    /** The editor's transient state, which LacnitActivity resets when it closes. */
    var lastResult: Any? = null
    var isLoading = false
    var isRunning = false
    var isReady = false

    /** Copies the panel's inputs (the name, the enter and leave alerts) into the area being edited. */
    fun syncStateFromUi() {
        // Does nothing without a zone; a null editor text becomes an empty name.
        val area = zone ?: return
        val panel = binding.panel
        area.areaName = panel.nameEdit.text?.toString().orEmpty()
        area.enterAlert = panel.enterCheck.isChecked
        area.leaveAlert = panel.leaveCheck.isChecked
    }

    /**
     * The view model is created or looked up on first access from the store and factory that the
     * two FragmentViewModelLambda kinds supply.
     */
    fun getViewModel(): SectionViewModel {
        return viewModelLazy
    }
    /**
     * Keyed by areaId and holding only areas other than the edited one; renderZoneCircle keeps it
     * in step with the map's overlays.
     */
    val circlesById = ConcurrentHashMap<String, Circle>()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing again unfreezes gestures and re-runs the location check; hiding cancels the
        // running job and freezes the map so it cannot move while unseen.
        if (!hidden) {
            map?.uiSettings?.setAllGesturesEnabled(true)
            checkPermission()
        } else {
            searchJob?.cancel()
            map?.uiSettings?.setAllGesturesEnabled(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera and radius job whenever the fragment leaves the foreground.
        searchJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the check on each resume, since permission or visibility may have changed while
        // paused.
        checkPermission()

    }

    companion object {
        /**
         * The default center is 40.7128, -74.006, and DEF is the zoom level zoomTo uses.
         */
        private const val DEF_LNG = -74.006
        private const val DEF_LAT = 40.7128
        private const val DEF = 15.6f

        /**
         * Has two modes. With 0 px and preserve set, it derives pixels from the zone's stored
         * meters and sets them on the radius view. Otherwise it uses the given pixels. Preserve
         * mode returns before touching zone. Example: center x is 540 and the point east at the
         * radius lands at x 790, giving 250 px.
         */
        fun updateRadius(
            fragment: RadiusMapFragment,
            screenRadiusPx: Float = 0f,
            preserve: Boolean = false,
        ) {
            val gm = fragment.map ?: return
            val zone = fragment.zone ?: return
            // A nonzero pixel value always wins, even when preserve is true.
            val radiusPx = if (screenRadiusPx == 0f && preserve) {
                val projection = gm.projection
                val center = projection.toScreenLocation(fragment.map!!.cameraPosition.target)
                val offsetPx =
                    (calculateDistance(projection, fragment.map!!.cameraPosition.target, zone) - center.x).toFloat()
                fragment.binding.radiusView.setRadius(offsetPx)
                offsetPx
            } else {
                screenRadiusPx
            }
            val meters = MapUtils.pixelOffsetMeters(fragment.map!!, radiusPx)

            fragment.searchJob?.cancel()
            fragment.searchJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
            }
            // Preserve mode only fits the view to the stored area after a camera move; it never
            // changes the area.
            if (preserve) return
            val googleMap = fragment.map ?: return
            val area = fragment.zone ?: return
            val center = googleMap.cameraPosition.target
            val diameter = calculateDiameter(fragment, center, fragment.map!!)
            // A new area still at the default center gets only its radius. The center stays, so
            // isNearDefault stays true and checkPermission can still move the area to the user's
            // location.
            if (fragment.hasNoZone() &&
                MapHelper.distance(center, LatLng(DEF_LAT, DEF_LNG)) < 250.0
            ) {
                area.areaRadiusDistance = diameter
                return
            }

            area.areaCenterLat = center.latitude
            area.areaCenterLng = center.longitude
            area.areaRadiusDistance = diameter
        }

        /** The form with the default-arguments mask the app's build left at some call sites ([mask] unused). */
        fun updateRadius(fragment: RadiusMapFragment, screenRadiusPx: Float, preserve: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) =
            updateRadius(fragment, screenRadiusPx, preserve)

        // Screen x of the point lying the zone radius due east (heading 90°) of the center
        private fun calculateDistance(
            projection: Projection,
            center: LatLng,
            area: GeofenceArea
        ): Int {
            // Converts meters to an angular distance by dividing by the mean Earth radius of
            // 6,371,009 m; for example, 500 m gives about 7.85e-5 rad.
            val distance = area.areaRadiusDistance / 6.371009E6
            val heading = Math.toRadians(90.0)
            val fromLat = Math.toRadians(center.latitude)
            val fromLng = Math.toRadians(center.longitude)
            val cosDistance = cos(distance)
            val sinDistance = sin(distance)
            val sinFromLat = sin(fromLat)
            val cosFromLatSinDistance = sinDistance * cos(fromLat)
            // Destination-point formula: with a heading of 90° the cos term is almost zero, so the
            // latitude barely changes and dLng holds the eastward offset.
            val sinLat = cos(heading) * cosFromLatSinDistance + cosDistance * sinFromLat
            val dLng = atan2(sin(heading) * cosFromLatSinDistance, cosDistance - sinFromLat * sinLat)
            // Only the x coordinate is returned; updateRadius subtracts the center's x from it to
            // get the radius in pixels.
            val e = projection.toScreenLocation(
                LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
            )
            return e.x
        }

        private fun calculateDiameter(
            fragmentA: RadiusMapFragment,
            center: LatLng,
            mMap: GoogleMap
        ): Double {
            // Converts the radius view's current pixels to meters; updateRadius stores this value
            // as areaRadiusDistance.
            val b = fragmentA.binding.radiusView.getRadius()
            return MapUtils.pixelOffsetMeters(mMap, b)
        }

        /** The form with the default-arguments mask the app's build left at some call sites ([mask] unused). */
        fun zoomTo(
            fragment: RadiusMapFragment,
            lat: Double,
            lng: Double,
            listener: GoogleMap.CancelableCallback?,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ) = zoomTo(fragment, lat, lng, listener)

        fun isNearDefault(area: GeofenceArea): Boolean {

            // An unset (NaN) center counts as near the default; otherwise the area is near when it
            // lies within 250 of the default center by MapHelper.distance.
            return area.areaCenterLat.isNaN() ||
                    area.areaCenterLng.isNaN() ||
                    MapHelper.distance(
                        LatLng(area.areaCenterLat, area.areaCenterLng),
                        LatLng(DEF_LAT, DEF_LNG)
                    ) < 250.0
        }

        fun zoomTo(
            fragment: RadiusMapFragment,
            lat: Double,
            lng: Double,
            listener: GoogleMap.CancelableCallback? = null
        ) {
            // NaN coordinates leave the camera where it is, and so does a missing map; in both
            // cases the listener is never called.
            if (lat.isNaN() || lng.isNaN()) {
                return
            }
            val b = fragment.map
                ?: return
            val dest = LatLng(lat, lng)
            val update = CameraUpdateFactory.newLatLngZoom(dest, DEF)
            if (listener != null) {
                // A 1 ms animation moves almost at once but still fires onFinish or onCancel;
                // moveCamera takes no callback, so calls without a listener never trigger a radius
                // update.
                b.animateCamera(update, 1, listener)
            } else {
                b.moveCamera(update)
            }
        }
    }

}
