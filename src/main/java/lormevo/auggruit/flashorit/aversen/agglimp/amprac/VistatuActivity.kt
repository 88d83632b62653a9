/*
 * Shows a Google map with one position marker, a list of Advoalit rows, a bottom sheet on
 * actionLayout and an overlay for status animations. onSetup copies intent extras into
 * locationCode and mode. initViews then sets up the sheet, map fragment, list and click handlers,
 * starts the first load and acts on mode. onMapReady runs later and stores the map that
 * moveToLocation, placeMarker, moveCamera and setMapType need. Row data comes from the
 * ListViewModelState view model: loadFavorites starts a load in its scope and onLateSetup observes
 * the results. Follow flags live in preferences under "follow_" plus a location code.
 */
package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import actions.ActionLambda
import actions.ActivityDataObserver
import actions.DelayedRefreshCoroutine
import actions.HideAnimatorListener
import actions.MarkerInfoWindowAdapter
import actions.ViewModelProducer as VistatuViewModelProvider
import ad.display.AdManager
import app.analytics.EventLogger
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DashboardBinding
import app.handlers.BackPressCallback
import callbacks.LastLocationCallback
import com.bumptech.glide.CommonHelpers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjmobigps.location.R
import app.common.AppHolder
import common.ItemClickHandler
import strings.StringDecoder
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.OnboardingDialog
import app.ads.ui.PrivacyDialog
import app.dispatch5.TaskDispatcher
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.Perfue
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import keys.ByteKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location.CallbackAdapter
import app.location.LocationPermissions
import app.location.LocationUtil
import app.location.PrefsHelper
import tasks.ActivityRunnable
import app.compat.AppUtils as DialogUtils
import viewmodel.ListViewModelState
import viewmodel.LoadLocationsAction

class VistatuActivity : DameouslActivity(), OnMapReadyCallback {

    companion object {
        /**
         * No branch in handleIntentMode matches this value, so an intent without a mode extra only
         * opens the screen.
         */
        const val DEFAULT_MODE = 0

        /**
         * Reads the per-code follow flag, defaulting to false when never set; for code "abc" the
         * key is "follow_abc", the same key onFollowChanged writes.
         */
        @JvmStatic
        fun isFollowed(code: String): Boolean =
            PrefsHelper.getBoolean(AppHolder.application, "follow_$code", false)

        /** The spelling the list's menu uses for [isFollowed]. */
        @JvmStatic
        fun isMarked(code: String): Boolean = isFollowed(code)
    }

    /**
     * The single position marker; placeMarker removes the old one before adding a new one, and
     * moveToLocation clears it when approximate location permission is missing.
     */
    var marker: Marker? = null
    lateinit var adapter: Perfue
    var map: GoogleMap? = null
    /**
     * Set from the intent in onSetup and dispatched by handleIntentMode, both on creation and on
     * each new intent.
     */
    var mode = DEFAULT_MODE
    @JvmField
    var mapOverlay: MultiLayoutDialog? = null
    var selectedCode: String? = null
    var titleView: PrivacyDialog? = null
    var footerView: View? = null
    var locateButton: View? = null
    @JvmField
    var popupWindow: PopupWindow? = null
    @JvmField
    var contentView: View? = null
    var zoomButton: TextView? = null
    var bottomSheetDialog: OnboardingDialog? = null
    @JvmField
    var satelliteToggle: MultiLayoutDialog? = null
    var favoriteIcon: ImageView? = null
    val textValue = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
    val bindingLazy = lazy(ActionLambda(this, 8))

    /**
     * ViewModelLazy takes the class, then producers for the store, the factory and the creation
     * extras, so producers 1, 0 and 2 fill those roles in that order; the view model is built on
     * first access of value.
     */
    val viewModel = ViewModelLazy(
        ListViewModelState::class,
        VistatuViewModelProvider(this, 1),
        VistatuViewModelProvider(this, 0),
        VistatuViewModelProvider(this, 2),
    )

    var locationCode = ""
    /**
     * Passed as the animate flag when the map becomes ready; selectItem clears it, so a row chosen
     * before the map is ready keeps the camera from being moved to the current position.
     */
    var useCurrentLocation = true

    override fun onResume() {
        super.onResume()
        // The right icon stays visible as long as background location is not granted.
        getBinding().rightIcon.isVisible = !LocationPermissions.hasBackgroundLocation()
        // The prefix increment makes the first resume count 1, so it is skipped and onMapReady
        // places the first marker; later resumes refresh the last location only with permission
        // and a ready map.
        if (++resumeCount > 1 && LocationPermissions.hasApproximateLocation() && map != null) {
            LocationUtil.requestLastLocation(this, LastLocationCallback(false, this, 6))
        }
        if (AdManager.isAdAllowed()) {
            AdManager.showAdInView(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), getBinding().bottomFrame)
        }
    }

    override fun getBinding(): DashboardBinding = bindingLazy.value as DashboardBinding

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.uiSettings.isMyLocationButtonEnabled = false
        // Setting the my-location layer can throw without location permission, so the failure is
        // caught and ignored.
        runCatching { map.isMyLocationEnabled = false }
        map.setOnInfoWindowClickListener(CallbackAdapter(this, 3))
        map.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))
        // The two cells show which map type is active; setMapType keeps them in step afterwards.
        getBinding().cellCenter.isSelected = (map.mapType == GoogleMap.MAP_TYPE_SATELLITE)
        getBinding().cellLeft.isSelected = (map.mapType == GoogleMap.MAP_TYPE_NORMAL)
        CommonHelpers.onClickDebounced(getBinding().cellCenter, ActionLambda(this, 0))
        CommonHelpers.onClickDebounced(getBinding().cellLeft, ActionLambda(this, 9))
        CommonHelpers.onClickDebounced(getBinding().closeIcon, ActionLambda(this, 10))
        CommonHelpers.onClickDebounced(getBinding().rootLayout, ActionLambda(this, 11))
        // Without coordinates, moveToLocation falls back to stored or last known values.
        moveToLocation(null, null, useCurrentLocation)
    }

    override fun onSetup() {
        EventLogger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        locationCode = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) ?: ""
        // Falls back to DEFAULT_MODE when the extra is absent.
        mode = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), DEFAULT_MODE)
    }

    override fun initViews() {
        super.initViews()
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 11))

        // The sheet starts hidden; handleIntentMode expands it for mode 1.
        BottomSheetBehavior.from(getBinding().actionLayout).apply {
            setHideable(true)
            skipCollapsed = true
            isDraggable = true
            setState(BottomSheetBehavior.STATE_HIDDEN)
        }
        CommonHelpers.onClickDebounced(getBinding().statusLayout, ActionLambda(this, 5))
        (supportFragmentManager.findFragmentById(R.id.avaiien) as? SupportMapFragment)?.getMapAsync(this)

        adapter = Perfue(mutableListOf(), ItemClickHandler(this, 19))
        getBinding().mainList.apply {
            // With no item animator, notifyItemChanged redraws a row in place with no change
            // animation.
            itemAnimator = null
            // Orientation 1 is vertical, not reversed.
            layoutManager = LinearLayoutManager(this@VistatuActivity, 1, false)
            adapter = this@VistatuActivity.adapter
        }

        CommonHelpers.onClickDebounced(getBinding().shareIcon, ActionLambda(this, 13))
        CommonHelpers.onClickDebounced(getBinding().settingsIcon, ActionLambda(this, 14))
        CommonHelpers.onClickDebounced(getBinding().leftIcon, ActionLambda(this, 15))
        CommonHelpers.onClickDebounced(getBinding().rightIcon, ActionLambda(this, 12))
        CommonHelpers.onClickDebounced(getBinding().footerRight, ActionLambda(this, 16))
        CommonHelpers.onClickDebounced(getBinding().footerCenter, ActionLambda(this, 1))
        CommonHelpers.onClickDebounced(getBinding().headerLeft, ActionLambda(this, 2))
        CommonHelpers.onClickDebounced(getBinding().footerLeft, ActionLambda(this, 3))
        CommonHelpers.onClickDebounced(getBinding().bannerIcon, ActionLambda(this, 6))
        CommonHelpers.onClickDebounced(getBinding().headerRight, ActionLambda(this, 7))

        lifecycleScope.launch(Dispatchers.IO, block = DelayedRefreshCoroutine(this, null))

        // Runs before handleIntentMode, so the list load is already started when a mode opens
        // another screen.
        loadFavorites(false)
        handleIntentMode()
    }

    fun toggleLayout(visible: Boolean) {
        // The toolbar layout and the list are always shown one at a time.
        val root = getBinding().toolbarLayout
        root.isVisible = visible
        getBinding().mainList.isVisible = !visible
    }

    /**
     * Flips the stored flag: a row that was not followed becomes followed (icon mergbloo), a
     * followed one is unfollowed (icon assimsprin). Asking for background permission does not
     * block the change.
     */
    fun onFollowChanged(index: Int, advoalit: Advoalit) {
        val wasFollowed = isFollowed(advoalit.locationCode)
        if (!wasFollowed && !LocationPermissions.hasBackgroundLocation()) {
            LocationPermissions.showPermissionDialog(this)
        }
        PrefsHelper.setBoolean(AppHolder.application, "follow_${advoalit.locationCode}", !wasFollowed)
        adapter.notifyItemChanged(index)
        if (selectedCode == advoalit.locationCode) {
            favoriteIcon?.setImageResource(if (!wasFollowed) R.drawable.mergbloo else R.drawable.assimsprin)
        }
    }

    fun setMapType(type: Int) {
        EventLogger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        // map!! means this must only be called after onMapReady.
        if (map!!.mapType != type) {
            map!!.mapType = type
            getBinding().cellCenter.isSelected = type == GoogleMap.MAP_TYPE_SATELLITE
            getBinding().cellLeft.isSelected = type == GoogleMap.MAP_TYPE_NORMAL
        }
        // The root layout is hidden and the list scrolled up even when the type was already
        // active.
        getBinding().rootLayout.visibility = View.GONE
        scrollListToTop()
    }

    fun openBottomSheet() {
        // Shown only once; the flag is cleared after the first display.
        if (!PrefsHelper.getBoolean(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), true)) return
        PrefsHelper.setBoolean(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), false)
        // The dialog is created once and reused for later calls.
        if (bottomSheetDialog == null) { bottomSheetDialog = OnboardingDialog(this) }
        bottomSheetDialog?.show()
    }

    fun showStatusAnimation(label: String) {
        showOverlayText(label)
        getBinding().loadingAnimation.apply {
            // Old listeners are dropped and the running animation cancelled first, so an earlier
            // HideAnimatorListener cannot fire for this run.
            removeAllAnimatorListeners()
            cancelAnimation()
            loop(false)
            // Repeat count 0 plays the animation once, so its end event reaches
            // HideAnimatorListener.
            setRepeatCount(0)
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).takeIf { it.isNotEmpty() }?.let { setAnimation(it) } ?: endSkippedAnimation()
            addAnimatorListener(HideAnimatorListener(this@VistatuActivity))
            playAnimation()
        }
    }

    fun showLottieOverlay(label: String) {
        showOverlayText(label)
        getBinding().loadingAnimation.apply {
            // Same sequence as showStatusAnimation: clear, play once, and hide through
            // HideAnimatorListener or the delayed fallback.
            removeAllAnimatorListeners()
            cancelAnimation()
            loop(false)
            setRepeatCount(0)
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).takeIf { it.isNotEmpty() }?.let { setAnimation(it) } ?: endSkippedAnimation()
            addAnimatorListener(HideAnimatorListener(this@VistatuActivity))
            playAnimation()
        }
    }

    /** The result animation is skipped (its hidden name, README): its end step still runs once the label was up a moment. */
    private fun endSkippedAnimation() = getBinding().loadingAnimation.postDelayed(
        { HideAnimatorListener(this).onAnimationEnd(ValueAnimator()) }, 1500)

    fun showOverlayText(text: String) {
        getBinding().titleText.text = text
        getBinding().sidebarLayout.apply {
            visibility = View.VISIBLE
            // A clickable overlay takes the touches meant for the views beneath it while it is
            // shown.
            isClickable = true
            bringToFront()
        }
    }

    fun moveToLocation(latitude: Double?, longitude: Double?, animate: Boolean) {
        // Does nothing until onMapReady has stored the map.
        val mapState = map ?: return
        runCatching { mapState.isMyLocationEnabled = false }
        if (!LocationPermissions.hasApproximateLocation()) {
            marker?.remove(); marker = null
            // Without location permission the camera falls back to a fixed default position.
            if (animate) moveCamera(40.7128, -74.0060, 13f)
            return
        }
        // The argument wins; otherwise the stored preference is used unless it is NaN, then
        // LocationUtil's last value.
        val targetLat = if (latitude != null) latitude else PrefsHelper.getDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)).takeIf { !it.isNaN() } ?: LocationUtil.latitude
        val targetLng = if (longitude != null) longitude else PrefsHelper.getDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)).takeIf { !it.isNaN() } ?: LocationUtil.longitude

        if (!targetLat.isNaN() && !targetLng.isNaN()) placeMarker(targetLat, targetLng)
        // If both are NaN the default position is used at zoom 13; if only one is NaN, moveCamera
        // returns early and the camera stays put; otherwise it moves to the target at zoom 15.
        if (animate) { if (targetLat.isNaN() && targetLng.isNaN()) moveCamera(40.7128, -74.0060, 13f) else moveCamera(targetLat, targetLng, 15f) }
    }

    fun placeMarker(lat: Double, lng: Double) {
        if (map == null || lat.isNaN() || lng.isNaN()) return
        marker?.remove()
        // Anchor (0.5, 1) puts the icon's bottom centre on the point, and zIndex 10 draws it above
        // markers with a lower z-index.
        marker = map!!.addMarker(
            MarkerOptions().position(LatLng(lat, lng)).title(getString(R.string.depahollo))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.womlatio)).zIndex(10f).anchor(0.5f, 1f)
        )
    }

    fun moveCamera(lat: Double, lng: Double, zoom: Float) {
        // NaN coordinates and a missing map both leave the camera unchanged.
        if (lat.isNaN() || lng.isNaN()) return
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }

    /**
     * Posting to actionLayout runs the runnable after the current layout pass.
     */
    fun scrollListToTop() { getBinding().actionLayout.post(ActivityRunnable(this, 8)) }

    fun handleIntentMode() {
        // Modes 2 and 3 open CurerneActivity with different arguments, and only mode 2 passes
        // locationCode; mode 1 expands the sheet.
        when (mode) {
            2 -> CurerneActivity.start(this, 1, locationCode)
            3 -> CurerneActivity.start(this, 2)
            1 -> BottomSheetBehavior.from(getBinding().actionLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent must replace the old one before onSetup, which reads extras from intent.
        setIntent(intent)
        onSetup()
        handleIntentMode()
    }

    fun loadFavorites(isSearch: Boolean) {
        // A search shows the overlay with a looping animation; no end listener is added, so it
        // keeps playing until another call cancels or hides it.
        if (isSearch) {
            showOverlayText(getString(R.string.attecien))
            getBinding().loadingAnimation.apply {
                loop(true)
                // A repeat count of -1 repeats the animation without end.
                setRepeatCount(-1)
                setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).takeIf { it.isNotEmpty() }?.let { setAnimation(it) }
                playAnimation()
            }
        }
        val value = viewModel.value
        // The load runs in the view model's scope, so it is tied to the view model's lifetime
        // rather than the activity's.
        TaskDispatcher.launchTask(value.viewModelScope, LoadLocationsAction(isSearch, value))
    }

    override fun onLateSetup() {
        // Observers tied to this activity receive updates only while it is started.
        viewModel.value.locations.observe(this, ActivityDataObserver(this, 0))
        viewModel.value.loadingState.observe(this, ActivityDataObserver(this, 1))
    }

    override fun onPostInit() {
        CommonHelpers.onClickDebounced(getBinding().avatarImage, ActionLambda(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first and then removing listeners stops an end callback from reaching a
        // destroyed screen.
        getBinding().loadingAnimation.run { cancelAnimation(); removeAllAnimatorListeners(); removeAllUpdateListeners() }
        DialogUtils.dismissSafely(this, null)
        DialogUtils.dismissSafely(this, satelliteToggle)
        DialogUtils.dismissSafely(this, mapOverlay)
        DialogUtils.dismissSafely(this, bottomSheetDialog)
    }

    /** Closes the member menu when it is open. */
    fun dismissMenu() {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismissMenus() = dismissMenu()

    /** The list shows the empty view ([toggleLayout]) when there are no members. */
    fun setListVisible(empty: Boolean) = toggleLayout(empty)

    /** A member row was tapped: centre the map on the member's marker and open its info window. */
    fun selectItem(index: Int, item: Advoalit) {
        selectedCode = item.locationCode
        // Only a row with status 1 and both coordinates present moves the camera (zoom 18) and
        // collapses the sheet; any other row shows a message with its display name.
        if (item.status == 1 && !item.lat.isNaN() && !item.lng.isNaN()) {
            useCurrentLocation = false
            moveCamera(item.lat, item.lng, 18f)
            item.mapMarker?.showInfoWindow()
            BottomSheetBehavior.from(getBinding().actionLayout).setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            showMessage(this, getString(R.string.vistatu_no_position, item.displayName))
        }
        // The row is redrawn in both cases.
        adapter.notifyItemChanged(index)
    }
}
