/*
 * Shows a map screen that marks one location and routes taps to other screens, location settings
 * or permission requests. initViews adds a SupportMapFragment and asks for the map asynchronously.
 * onMapReady stores it in googleMap, and only after that can showLocationMarker and moveCameraTo
 * draw anything; calls made earlier return without effect and are not queued. onResume refreshes
 * the banner ad, the Play services check, the marker and the permission-dependent views, unless
 * pendingLaunch is set. currentMarker is shared between calls so that a redraw replaces the
 * previous marker instead of stacking another one.
 */
package lormevo.auggruit.flashorit.theiscar

import app.actions.ActivityActions
import app.actions.ActivityCallback
import app.actions.ActivityTask
import app.actions.MapClickHandler
import ad.display.AdManager
import app.analytics.EventLogger
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import strings.StringDecoder
import com.bumptech.glide.CommonHelpers
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.hjmobigps.location.R
import app.common.AppHolder
import app.compat.AppUtils
import app.binding.ProfileBinding
import app.ui.dialog.PromoDialog
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.BackPressCallback
import keys.ByteKeys
import app.location.LoadingOverlay
import app.location.LocationPermissions
import app.location.LocationUtil
import app.location.PrefsHelper
import app.model.NotificationUtils
import app.notice.OngoingNotification
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.ProflowerActivity as OgrunActivity
import lormevo.auggruit.flashorit.aversen.assimtio.RolleencActivity as OAsokActivity
import lormevo.auggruit.flashorit.aversen.assimtio.TunensioActivity as FyvysActivity

class HumgetatActivity : DameouslActivity(), OnMapReadyCallback {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Assigned only in onMapReady; every other use checks isInitialized first, so reading it
     * before the map arrives never throws.
     */
    lateinit var googleMap: GoogleMap
    var mapDialog: PromoDialog? = null
    /**
     * The marker this screen placed; it is removed before a new one is added and cleared when
     * location access is missing.
     */
    private var currentMarker: Marker? = null
    @JvmField
    var pendingLaunch: Boolean = false
    /**
     * Limits showNativeAd's no-location hide to the first call; later calls fall through to the
     * ad-allowed check even without location.
     */
    private var hintShown = false
    /**
     * The binding is built on first access through getBinding and cast there to ProfileBinding.
     */
    val bindingLazy = lazy(ActivityActions(this, 11))
    override fun getBinding() = bindingLazy.value as ProfileBinding
    val label: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)

    override fun onPreInit() {
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 8))
        binding.apply {
            CommonHelpers.onClickDebounced(frameTop) { openPrivacyPolicy() }
            CommonHelpers.onClickDebounced(frameTwo) { startActivity(Intent(this@HumgetatActivity, OAsokActivity::class.java)) }
            CommonHelpers.onClickDebounced(frameThree) {
                startActivity(Intent(this@HumgetatActivity, FyvysActivity::class.java))
            }
            CommonHelpers.onClickDebounced(frameOne) {
                // savedLocation falls back to fixed coordinates, so the extras passed below are
                // never NaN.
                val (lat, lng) = savedLocation()
                startActivity(Intent(this@HumgetatActivity, OgrunActivity::class.java)
                    .putExtra(OgrunActivity.nameExtraKey, getString(R.string.depahollo))
                    .putExtra(OgrunActivity.latitudeExtraKey, lat).putExtra(OgrunActivity.longitudeExtraKey, lng))
            }
            CommonHelpers.onClickDebounced(linearBottom) { openLocationSettings() }
            CommonHelpers.onClickDebounced(iconImage) { openLocationSettings() }
            CommonHelpers.onClickDebounced(listLayout) { openLocationSettings() }
            CommonHelpers.onClickDebounced(footerText) { openLocationSettings() }
            CommonHelpers.onClickDebounced(captionText) { openLocationSettings() }
            CommonHelpers.onClickDebounced(titleText) { openLocationSettings() }
            CommonHelpers.onClickDebounced(subtitleText) { openLocationSettings() }
            // Only bottomLayout and innerConstraint request the permission; the other plain views
            // here all open location settings.
            CommonHelpers.onClickDebounced(bottomLayout) { requestLocationPermission() }
            CommonHelpers.onClickDebounced(binding.chooser.chooserIcon as AppCompatImageView) { openLocationSettings() }
            CommonHelpers.onClickDebounced(innerConstraint) { requestLocationPermission() }
            // Home's actions by kind on the views no handler above takes: the title bar's left icon opens the
            // profile hub (the default kind); the layout's views that the binding looks up but keeps no
            // field for take the other kinds in the order of both (README)
            CommonHelpers.onClickDebounced(chooser.chooserLeftIcon as AppCompatImageView, ActivityActions(this@HumgetatActivity, 15))
            // zip pairs ids and kinds by position and would drop any extra if the lengths
            // differed; both lists hold 13 entries, so for example R.id.seekrusad, the 11th id,
            // gets kind 12.
            listOf(R.id.affluivel, R.id.conven, R.id.devveral, R.id.doclum, R.id.entaepti, R.id.faitemp,
                R.id.filter_constraint_stack, R.id.ignresqu, R.id.imporus, R.id.requavai, R.id.seekrusad,
                R.id.strarin, R.id.tutorial_linearlayoutcompat_stack)
                .zip(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 12, 13, 14)).forEach { (id, kind) ->
                    CommonHelpers.onClickDebounced(root.findViewById(id), ActivityActions(this@HumgetatActivity, kind))
                }
        }
    }

    override fun onSetup() {
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        // When the holder is not ready, a second event is logged, and a timestamp is saved only if
        // the decoded key is non-empty.
        if (!AppHolder.isReady()) {
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            StringDecoder.decode(byteArrayOf(), ByteKeys.key).takeIf { it.isNotEmpty() }?.let {
                PrefsHelper.saveTimestamp(System.currentTimeMillis(), it, this)
            }
        }
        // Cleared after it is read, whichever branch ran.
        AppHolder.ready = false
    }

    override fun onPostInit() {
        binding.chooser.apply {
            (chooserTitle as AppCompatTextView).text = getString(R.string.app_name)
            (chooserLeftIcon as AppCompatImageView).setImageResource(R.drawable.posler)
            (chooserIcon as AppCompatImageView).setImageResource(R.drawable.miseransio)
        }
    }

    override fun initViews() {
        super.initViews()
        // The layout holds the map's container only: the map fragment goes in once (a restored one stays)
        if (supportFragmentManager.findFragmentById(R.id.avaiien) == null) {
            supportFragmentManager.beginTransaction().add(R.id.avaiien, SupportMapFragment.newInstance()).commitNow()
        }
        // The safe cast means a container holding some other fragment skips getMapAsync, and
        // onMapReady then never runs.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.avaiien) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
        // The notification check runs 500 ms later, after this setup has finished.
        binding.mainLayout.postDelayed(::checkNotificationPermission, 500)
        // innerConstraint shows only while notification permission is missing; onResume applies
        // the same rule.
        if (LocationPermissions.isNotificationGranted(this)) {
            binding.innerConstraint.visibility = View.GONE
            OngoingNotification.refresh()
            NotificationUtils.handleIntentAction(this, intent)
        } else {
            binding.innerConstraint.visibility = View.VISIBLE
        }
    }

    override fun showNativeAd() {
        // Without location access the ad container is hidden once
        if (!LocationPermissions.hasApproximateLocation() && !hintShown) {
            // Setting the flag first makes the next call go on to the ad check.
            hintShown = true
            binding.adContainer.visibility = View.GONE
            return
        }
        if (AdManager.isAdAllowed()) {
            binding.adContainer.visibility = View.VISIBLE
            LoadingOverlay.showLoading(binding.adFrame, binding.adPlaceholder, binding.adLoading)
            // The loading view is hidden 500 ms after the overlay is shown, whether or not the ad
            // has loaded.
            binding.adContainer.postDelayed({ binding.adLoading.visibility = View.GONE }, 500)
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }

    override fun loadNativeAd() {
        // Posted to the container, so the task runs on a later pass of the main thread rather than
        // inside this call.
        binding.adContainer.post(ActivityTask(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.dismissDialogSafely(this, null)
        AppUtils.dismissDialogSafely(this, mapDialog)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Turning the my-location layer on or off can throw a SecurityException without location
        // permission, so the call is wrapped.
        runCatching { googleMap.isMyLocationEnabled = false }

        googleMap.setOnMapClickListener(MapClickHandler(this))
        googleMap.setOnMarkerClickListener(MapClickHandler(this))
        // Draws the marker from stored values now that the map exists; the call from an earlier
        // onResume returned early.
        showLocationMarker(null, null)
        binding.root.post(ActivityTask(this, 0))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so later getIntent calls see this one, not the intent the
        // activity started with.
        setIntent(intent)
        NotificationUtils.handleIntentAction(this, intent)
    }

    override fun onResume() {
        super.onResume()
        if (pendingLaunch) {
            return
        }
        if (AdManager.isAdAllowed()) {
            val bannerKey = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            AdManager.showAdInView(this, bannerKey, binding.frameCenter)
        }
        GoogleApiAvailability.getInstance().apply {
            // Anything other than SUCCESS asks the library to resolve the problem, which may show
            // its own prompt.
            if (isGooglePlayServicesAvailable(this@HumgetatActivity) != ConnectionResult.SUCCESS) {
                makeGooglePlayServicesAvailable(this@HumgetatActivity)
            }
        }
        showLocationMarker(null, null)
        val hasLocation = LocationPermissions.hasApproximateLocation()
        // bottomLayout, the permission-request view, shows only while approximate location is
        // missing.
        binding.bottomLayout.visibility = if (!hasLocation) View.VISIBLE else View.GONE
        if (!hasLocation) {
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        }
        val notifGranted = LocationPermissions.isNotificationGranted(this)
        val hasForeground = LocationPermissions.hasApproximateLocation()
        val hasBackground = LocationPermissions.hasBackgroundLocation()
        // The icon hides only when all three are granted; for example, notification and foreground
        // location without background location keeps it visible.
        val bothGranted = notifGranted && hasForeground && hasBackground
        (binding.chooser.chooserIcon as AppCompatImageView).isVisible = bothGranted.not()
        val innerPermit = LocationPermissions.isNotificationGranted(this)
        binding.innerConstraint.visibility = if (innerPermit) View.GONE else View.VISIBLE
        if (innerPermit) {
            OngoingNotification.refresh()
        }
    }

    /**
     * Each coordinate comes from its argument, else from prefs, and NaN counts as absent. If
     * either is NaN, both are replaced by LocationUtil's last fix. Example: lat = 10.0 with lng =
     * null and a NaN stored longitude discards the 10.0 and uses the fix. If the fix is NaN too,
     * the camera goes to the fallback at zoom 13; otherwise a marker is drawn and the camera goes
     * to zoom 15.
     */
    fun showLocationMarker(lat: Double?, lng: Double?) {
        if (!::googleMap.isInitialized) {
            return
        }
        val map = googleMap
        // Keeps the built-in location dot off on every redraw; failures are ignored as in
        // onMapReady.
        runCatching { map.isMyLocationEnabled = false }
        val hasLocation = LocationPermissions.hasApproximateLocation()
        if (hasLocation) {
            val targetLat = lat ?: PrefsHelper.readPrefDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            val targetLng = lng ?: PrefsHelper.readPrefDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            val (finalLat, finalLng) = if (targetLat.isNaN() || targetLng.isNaN()) {
                LocationUtil.latitude to LocationUtil.longitude
            } else {
                targetLat to targetLng
            }
            if (finalLat.isNaN() || finalLng.isNaN()) {
                moveCameraTo(40.7128, -74.0060, 13f)
            } else {
                if (::googleMap.isInitialized && !finalLat.isNaN() && !finalLng.isNaN()) {
                    currentMarker?.remove()
                    // Anchor (0.5, 1) puts the bottom-centre of the icon on the point, and zIndex
                    // 10 draws it above markers with lower z.
                    currentMarker = googleMap.addMarker(MarkerOptions()
                        .position(LatLng(finalLat, finalLng)).title(getString(R.string.depahollo))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.womlatio)).zIndex(10f)
                        .anchor(0.5f, 1f))
                    // The map toolbar is turned off, so tapping the marker shows no map toolbar
                    // buttons.
                    googleMap.uiSettings.isMapToolbarEnabled = false
                }
                moveCameraTo(finalLat, finalLng, 15f)
            }
        } else {
            // Without location access the old marker is removed and forgotten before the camera
            // moves to the fallback.
            currentMarker?.remove()
            currentMarker = null
            moveCameraTo(40.7128, -74.0060, 13f)
        }
    }

    /** The location as [showLocationMarker] reads it (saved, else the last fix), else the default city. */
    fun savedLocation(): Pair<Double, Double> {
        // Uses the same order as showLocationMarker with no arguments, but checks no permission
        // and always returns numbers, never NaN.
        val saved = PrefsHelper.readPrefDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key)) to
            PrefsHelper.readPrefDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        val found = if (saved.first.isNaN() || saved.second.isNaN()) LocationUtil.latitude to LocationUtil.longitude else saved
        return if (found.first.isNaN() || found.second.isNaN()) 40.7128 to -74.0060 else found
    }

    fun moveCameraTo(lat: Double, lng: Double, zoom: Float) {
        if (lat.isNaN() && lng.isNaN()) {
            return
        }
        // Calls before onMapReady are dropped, not queued.
        if (!::googleMap.isInitialized) {
            return
        }
        // moveCamera jumps straight there, with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }

    override fun onPostCreate() {
        // An empty decoded key skips the lookup, and the value named lat is then empty.
        val lat = StringDecoder.decode(byteArrayOf(), ByteKeys.key).takeIf { it.isNotEmpty() }
            ?.let { PrefsHelper.readPref(this, it, "") } ?: ""
        if (lat.isNotEmpty()) {
            // The pref is cleared before the request is sent, so a later onPostCreate does not
            // send the same value again.
            PrefsHelper.clearPref(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            // The request runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed; both callbacks receive the same value.
            ApiClient.postWithParamsAsync(lifecycleScope, lat,
                ActivityCallback(this, lat, 2), ActivityCallback(this, lat, 3))
        }
    }
}
