/*
 * Runs a map screen with a country picker, a search bottom sheet and ad slots. initViews wires
 * debounced click handlers and asks the map fragment for its map. onSetup gives the view model its
 * repository and first chosen country, and onLateSetup starts the coroutines that observe it. The
 * map arrives later through onMapReady, so googleMap stays uninitialized until then; onResume and
 * isMapReady check it before use. The close icon is shown exactly when approximate location
 * permission is missing, a rule kept by both onMapReady and onResume.
 */
package lormevo.auggruit.flashorit.aversen.criunit

import app.ads.sync.MultiRoleAdapter
import ad.display.AdManager
import ads.AdResultCallback
import app.analytics.EventLogger
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.CommonHelpers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjmobigps.location.R
import lazyinit.LazyFactory
import app.actions.LookupStrings as UriValues
import app.binding.MainScreenBinding
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.BackPressCallback
import keys.ByteKeys
import kotlinx.coroutines.launch
import app.location.LocationPermissions
import app.location.PrefsHelper
import app.map2.MapHelper
import androidx.lifecycle.ScreenLauncher
import app.country.picker.ChosenCountryJob
import app.country.picker.CountryInfo
import app.country.picker.CountryFilterWatcher
import app.country.picker.FocusLoggingListener
import app.country.picker.LocationCache
import app.country.picker.SearchScreenCallback
import app.country.picker.MapActionFunction
import app.country.picker.MapEventHandler
import actions.MarkerInfoWindowAdapter
import app.country.picker.ObserveStateJob
import app.country.picker.PendingLookup
import app.country.picker.SearchScreenTask
import app.country.picker.SearchViewModel
import app.country.picker.SearchResultJob
import app.country.picker.CountryCatalog
import strings.StringDecoder
import views.applyRewardedAd
import views.installAutoInsets
import java.util.Locale

/**
 * Implementing OnMapReadyCallback lets the map fragment hand the finished map back through
 * onMapReady.
 */
class RequatteActivity : DameouslActivity(), OnMapReadyCallback {

    /**
     * The binding is built once, on first access; getBinding casts it, so a factory result that is
     * not a MainScreenBinding throws ClassCastException.
     */
    val bindingLazy = LazyFactory.create(MapActionFunction(this, 10))
    override fun getBinding() = bindingLazy.value as MainScreenBinding
    /**
     * Scoped to this activity through the androidx viewModels delegate, so its state survives
     * configuration changes.
     */
    val viewModel by viewModels<SearchViewModel>()

    lateinit var locationHelper: CountryFilterWatcher
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException,
     * hence the isInitialized checks elsewhere.
     */
    lateinit var googleMap: GoogleMap
    var selectedMarker: Marker? = null
    var isFirstLoad = true


    /**
     * Each clickable view gets a MapActionFunction bound to this activity with its own number; the
     * debounced helper wraps every handler.
     */
    override fun initViews() {
        super.initViews()
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        CommonHelpers.onClickDebounced(binding.logoImage, MapActionFunction(this, 11))
        CommonHelpers.onClickDebounced(binding.bannerImage, MapActionFunction(this, 13))
        CommonHelpers.onClickDebounced(binding.detailLayout, MapActionFunction(this, 14))
        binding.messageInput.onFocusChangeListener = FocusLoggingListener()
        CommonHelpers.onClickDebounced(binding.backImage, MapActionFunction(this, 0))
        CommonHelpers.onClickDebounced(binding.avatarImage, MapActionFunction(this, 1))
        CommonHelpers.onClickDebounced(binding.closeIcon, MapActionFunction(this, 2))
        CommonHelpers.onClickDebounced(binding.nameText, MapActionFunction(this, 3))
        CommonHelpers.onClickDebounced(binding.labelText, MapActionFunction(this, 4))
        CommonHelpers.onClickDebounced(binding.headerLayout, MapActionFunction(this, 5))
        CommonHelpers.onClickDebounced(binding.menuLayout, MapActionFunction(this, 12))

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 5))

        // The safe cast yields null if the fragment is missing or of another type; then
        // getMapAsync is skipped, onMapReady never runs and googleMap stays uninitialized.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.avaiien) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        binding.root.installAutoInsets(MapEventHandler(this@RequatteActivity))
        binding.root.applyRewardedAd()

    }
    /**
     * If the stored flag is false or absent, the dialog action waits 500 ms through postDelayed on
     * the root view; if it is true, it runs at once.
     */
    override fun onPostCreate() {
        val showLinkSettingsDialog = MapActionFunction(this, 6)
        val value = PrefsHelper.getBoolean(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), false)
        if (!value) binding.root.postDelayed({
            showLinkSettingsDialog.invoke()
        }, 500)
        else showLinkSettingsDialog.invoke()
    }
    override fun onSetup() {
        PrefsHelper.putBoolean(this,UriValues.decodedValue,true)
        // The repository pairs a decoded string as primary with the LocationCache singleton,
        // obtained from applicationContext rather than the activity, as secondary.
        viewModel.repository = MultiRoleAdapter().apply {
            primary = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            secondary = LocationCache.getInstance(applicationContext)
        }
        // Saved code first, then the device country, then a default code
        viewModel.chosenCountryState.value = PrefsHelper.loadString(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), "")
                .ifEmpty { Locale.getDefault().country.ifEmpty { StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) } }
                .let { code ->
                    (CountryCatalog.lazyItems.value as List<CountryInfo>).find {
                        // Case-insensitive match, so a device country of "us" still finds an entry
                        // coded "US".
                        it.code.equals(code, ignoreCase = true)
                    }
                } ?: (CountryCatalog.lazyItems.value as List<CountryInfo>).find {
            // Reached only when the first lookup finds nothing; this match is case-sensitive, and
            // if it also fails the chosen country becomes null.
            it.code == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }
    }

    /**
     * Returns without touching item when no country is chosen; otherwise only a text starting with
     * the dial code gets reformatted.
     */
    fun highlightPrefix(item: TextView, text: String) {
        val ls = viewModel.chosenCountry.value ?: return

        val prefix = ls.dialCode

        if (text.startsWith(prefix)) {
            // The remainder is trimmed and rejoined with one space, e.g. dial code "+44" and text
            // "+44123" give "+44 123" with the first three characters bold.
            val rest = text.substring(prefix.length).trim()
            val full = "$prefix $rest"
            val spannable = SpannableString(full)
            spannable.setSpan(StyleSpan(Typeface.BOLD),0,prefix.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            item.text =spannable
        } else {
            item.text = text
        }
    }


    fun toggleBottomSheet() {
        // Checked in order: a pending lookup only shows a toast, an open inner panel is hidden, an
        // expanded sheet is hidden, and only otherwise is an ad shown with SearchScreenCallback.
        when (viewModel.result.value) {
            is PendingLookup -> {
                val message = getString(R.string.fitlobby)
                showToast(this,message)
            }
            else -> {
                if (binding.innerConstraint.visibility == View.VISIBLE) {
                    binding.innerConstraint.visibility = View.GONE

                } else {
                    val bottomSheetBehavior = BottomSheetBehavior.from(binding.searchLayout)
                    if(bottomSheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED){
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

                    }else{
                        AdManager.showIfReady(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), SearchScreenCallback(this, 0))
                    }

                }
            }
        }
    }

    fun refreshLayout() {
        // Posting runs the task later on the main thread, after messages already queued for the
        // root view.
        binding.root.post(SearchScreenTask(this, 1))
    }
    fun hideKeyboard() {
        (getSystemService(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) as? InputMethodManager)?.apply {
            hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
        binding.messageInput.clearFocus()
    }

    override fun onLateSetup() {
        // All three coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ChosenCountryJob(this@RequatteActivity, null))
        lifecycleScope.launch(block = SearchResultJob(this@RequatteActivity, null))
        lifecycleScope.launch { ObserveStateJob(this@RequatteActivity).observe() }

    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Hide the built-in location and zoom buttons
        val uiSettings = googleMap.uiSettings
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isZoomControlsEnabled = false

        // The info window adapter, its click listener and the map click listener all route back to
        // this activity.
        googleMap.setInfoWindowAdapter(MarkerInfoWindowAdapter(this@RequatteActivity))
        googleMap.setOnInfoWindowClickListener(MapEventHandler(this@RequatteActivity))
        // Each toggle is selected only for its own map type; any other type leaves both
        // unselected.
        binding.emptyLayout.isSelected = googleMap.mapType == GoogleMap.MAP_TYPE_SATELLITE
        binding.listLayout.isSelected = googleMap.mapType == GoogleMap.MAP_TYPE_NORMAL
        CommonHelpers.onClickDebounced(binding.emptyLayout, MapActionFunction(this, 7))
        CommonHelpers.onClickDebounced(binding.listLayout, MapActionFunction(this, 8))
        CommonHelpers.onClickDebounced(binding.innerConstraint, MapActionFunction(this, 9))
        googleMap.setOnMapClickListener(MapEventHandler(this@RequatteActivity))
        if (::googleMap.isInitialized) {

                // With approximate permission the my-location layer is turned on and the camera
                // goes to the saved point; without it the camera uses the fixed point and the
                // close icon is shown.
                if (LocationPermissions.hasApproximateLocation()) {
                    googleMap.isMyLocationEnabled = true

                    // Retrieve the saved location
                    val savedLatitude = PrefsHelper.loadDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    val savedLongitude = PrefsHelper.loadDouble(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    // A NaN in either coordinate counts as no saved location, so both must be real
                    // numbers to place the marker.
                    if (!savedLatitude.isNaN() && !savedLongitude.isNaN()) {
                        val default = LatLng(savedLatitude, savedLongitude)
                        // Zoom 15 for a saved point, closer than the zoom 13 used for the fixed
                        // fallback.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(default, 15f))
                        googleMap.addMarker(
                            MarkerOptions().position(default)
                                .title(getString(R.string.depahollo))
                                .icon(MapHelper.createLabelMarker(4, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
                        )

                    } else {
                        val defaultLocation = LatLng(40.7128, -74.0060) // New York coordinates
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13f))
                    }
                    binding.closeIcon.visibility = View.GONE
                } else {
                    val defaultLocation = LatLng(40.7128, -74.0060) // New York coordinates
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13f))
                    binding.closeIcon.visibility = View.VISIBLE
                }
        }
        // Queued after map setup so the layout task runs once the map and its toggles are
        // configured.
        refreshLayout()
    }


    /** Makes [country] the chosen one, remembers its code and closes the country list. */
    fun selectCountry(country: CountryInfo) {
        viewModel.chosenCountryState.value = country
        // The country code is saved so a later onSetup can find it through the saved-code branch.
        PrefsHelper.putString(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), country.code)
        binding.recyclerList.visibility = View.GONE
        binding.searchInput.visibility = View.GONE
        // Hiding the list and search field first, then the keyboard, leaves no focused input on
        // screen.
        hideKeyboard()
    }

    /** Whether onMapReady has handed over the map yet. */
    fun isMapReady(): Boolean = ::googleMap.isInitialized

    companion object{
        /** This screen's launcher (the app's build merged the companion into ScreenLauncher). */
        @JvmField
        val LAUNCHER = ScreenLauncher(15)

        /**
         * Loads and shows an ad, then hands onAdComplete to AdResultCallback, which decides when
         * it runs.
         */
        fun askForPermission(activity: RequatteActivity,onAdComplete: () -> Unit){
            AdManager.loadAndShow(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), AdResultCallback(4, onAdComplete))
        }
        /**
         * Sets the status text from a string resource and the arrow image from a drawable
         * resource, and resets the loading bar to zero.
         */
        fun updateHeader(it: RequatteActivity, value1: Int, valueImage: Int) {
            it.binding.statusText.text = it.getString(value1)
            it.binding.arrowImage.setImageResource(valueImage)
            it.binding.loadingBar.progress = 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission can change while the screen is paused, so each resume recomputes the close
        // icon, but only once the map exists.
        if (::googleMap.isInitialized) {
            binding.closeIcon.visibility =if (LocationPermissions.hasApproximateLocation()) View.GONE else View.VISIBLE
        }
        // Requests an ad in frameMenu on every resume, not only the first.
        AdManager.showAdInView(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), binding.frameMenu)
    }
}
