/*
 * Shows one member's location records for a chosen day, both as a list and as markers on a Google
 * Map, with a collapsed bottom sheet below. onSetup reads the member's name, coordinates, address
 * and phone from the intent, and onMapReady centres the map on those coordinates with a single
 * labelled marker. initViews sets the day to now and calls logEvent, which requests that day's
 * records through Launcher in the view model's scope; onDayPicked repeats this for another day.
 * The view model's items are observed in onLateSetup, and showRecords replaces both the list rows
 * and the record markers.
 */
package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import actions.GenelysClickListener
import actions.GenelysListCallback
import actions.ViewModelProducer as GenelysViewModelProvider
import ad.display.AdManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.LocationRecordFetcher
import app.api.ResponseParser
import app.api.ResultCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjmobigps.location.R
import app.binding.SplitListBinding as GenelysBinding
import app.map2.TimedLocation
import app.widget.WidgetContentProvider
import app.decoration.BottomSpacingDecoration
import lazyinit.LazyFactory
import flow.Launcher
import lormevo.auggruit.flashorit.aversen.agglimp.Peripinsti
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.ActionDispatchLambda
import app.handlers.BackPressCallback
import app.json.ValueMapper
import keys.ByteKeys
import app.location.DateFormatHelper
import app.map2.MapHelper
import app.map.ObserverAdapter
import strings.StringDecoder
import app.ads.ui.BindingInvoker
import viewmodel.GenelysViewModel

class GenelysActivity : DameouslActivity(), OnMapReadyCallback {

    /**
     * Created in initViews; showRecords uses it, so showRecords must not run before initViews.
     */
    lateinit var adapter: Peripinsti
    private val binding = LazyFactory.create(BindingInvoker(this, 4))
    private val viewModel by ViewModelLazy(GenelysViewModel::class,
        GenelysViewModelProvider(this, 1),
        GenelysViewModelProvider(this, 0),
        GenelysViewModelProvider(this, 2))

    private var name: String? = ""
    /**
     * NaN marks a coordinate the intent did not supply, because onSetup keeps NaN when the extra
     * is missing.
     */
    private var lat: Double = Double.NaN
    private var lng: Double = Double.NaN
    private var address: String? = ""
    private var phone: String? = ""
    /**
     * Assigned only in onMapReady; showRecords checks isInitialized and skips markers until then.
     */
    private lateinit var map: GoogleMap
    /**
     * Holds only the markers placed by showRecords; the centre marker from onMapReady is not kept
     * here, so it survives each refresh.
     */
    private val recordMarkers = ArrayList<Marker>()
    /**
     * The selected day in milliseconds: set to now in initViews and to the picked value in
     * onDayPicked, then formatted for both secondaryText and the request.
     */
    @JvmField
    var startTime2 : Long = 0

    /** Set while the screen waits for its first records; ActivityDataObserver clears it. */
    var isActive = false

    override fun initViews() {
        super.initViews()

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 10))

        // Bottom sheet map
        val bottomSheet = BottomSheetBehavior.from(getBinding().footerLayout)
        // Because the sheet is not hideable, swiping down stops at the peek height; 4 is
        // BottomSheetBehavior.STATE_COLLAPSED.
        bottomSheet.setHideable(false)
        bottomSheet.setState(4)
        (supportFragmentManager.findFragmentById(R.id.avaiien) as? SupportMapFragment)?.getMapAsync(this)

        // Shows whatever phone value the field holds at this point: its initial empty string, the
        // extra read by onSetup, or empty text when that extra was null.
        getBinding().primaryText.text = phone
        getBinding().primaryText.setOnClickListener(GenelysClickListener(this, 1))

        // Foot time bar management
        startTime2 = System.currentTimeMillis()
        // The label is set before the request, so the shown day and the requested day come from
        // the same startTime2 value.
        updateTimeView()
        getBinding().secondaryText.setOnClickListener(GenelysClickListener(this, 2))

        adapter = Peripinsti(R.layout.expectio, ArrayList())

        getBinding().itemList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(BottomSpacingDecoration())
            adapter = this@GenelysActivity.adapter
        }

        // Requests the records for the current day at startup; onDayPicked runs the same path for
        // other days.
        logEvent(DateFormatHelper.formatDate(startTime2, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
    }

    fun dismissSheet() {
        val fmt = supportFragmentManager.findFragmentByTag(EXTRA_ID)
        val f = fmt as? DialogFragment
        // Only a DialogFragment that is still added gets dismissed; dismissAllowingStateLoss
        // avoids the exception a plain dismiss throws after state has been saved.
        f?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }

    override fun getBinding() = binding.value as GenelysBinding

    override fun onSetup() {
        // A null intent leaves every field at its initial value.
        intent?.let {
            name = it.getStringExtra(EXTRA_NAME)
            lat = it.getDoubleExtra(EXTRA_LATITUDE, Double.NaN)
            lng = it.getDoubleExtra(EXTRA_LONGITUDE, Double.NaN)
            address = it.getStringExtra(EXTRA_ADDRESS)
            phone = it.getStringExtra(EXTRA_PHONE)
        }
    }

    private fun updateTimeView() {
        getBinding().secondaryText.text = DateFormatHelper.formatDate(startTime2, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
    }

    /**
     * Builds the parameters and launches the fetch; nothing is returned, and the outcome goes to
     * the callbacks passed to Launcher.
     */
    private fun logEvent(time : String) {
        val currentName = name
        val scope = viewModel.viewModelScope
        val onResult = ActionDispatchLambda(viewModel, 6)
        val onFailure = ValueMapper(4)
        // linkedMapOf keeps insertion order, so the time entry always comes before the optional
        // name entry.
        val params = linkedMapOf(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to time)
        // The name is only sent when one was passed in
        if (!currentName.isNullOrEmpty()) {
            params[StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)] = currentName
        }
        // Taken fresh on every call; two calls one second apart, for example, get values 1000
        // apart.
        val timestamp = System.currentTimeMillis().toString()
        // The same onResult object goes to both ResponseParser and ResultCallback, while onFailure
        // goes only to ResultCallback.
        Launcher.launchFlow(scope,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            LocationRecordFetcher(params, timestamp, null),
            ResponseParser(onResult, 0),
            ResultCallback(onFailure, onResult, 0))
    }


    override fun onPostInit() {
        getBinding().thumbnailImage.setOnClickListener(GenelysClickListener(this, 0))
    }

    override fun onLateSetup() {
        viewModel.items.observe(this, ObserverAdapter(GenelysListCallback(this, 0)))
    }

    override fun onPause() {
        // Any dialog tagged EXTRA_ID is closed on every pause.
        dismissSheet()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        startTime++

        val frame = getBinding().overlayFrame
        // Unlike CurerneActivity, the placement here does not depend on a mode.
        AdManager.showAdInView(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), frame)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map = googleMap

        // The centre marker shows its info window and gets an icon built from firstLetter of the
        // address, or of an empty string when the address is null.
        val location = LatLng(lat, lng)
        (map.addMarker(MarkerOptions().position(location)))?.apply {
            showInfoWindow()
            setIcon(MapHelper.createLabelMarker(0, DateFormatHelper.firstLetter(address ?: "")))
        }

        // Moves the camera to the member's coordinates at zoom 15 without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }

    /** Shows the member's records of the chosen day: the list and a marker per record, in place of the last day's. */
    fun showRecords(records: List<TimedLocation>) {
        adapter.replaceData(records)
        // The list is updated even when the map is not ready; markers are skipped then and placed
        // on the next call.
        if (!::map.isInitialized) return
        // Old markers are removed from the map and from the list, so each call replaces the
        // previous day's markers instead of adding to them.
        recordMarkers.forEach { it.remove() }
        recordMarkers.clear()
        for (record in records) {
            // A record with a NaN coordinate gets a list row but no marker; three records with one
            // NaN lat, for example, give three rows and two markers.
            if (record.lat.isNaN() || record.lng.isNaN()) continue
            // addMarker can return null, so only markers actually placed are tracked for later
            // removal.
            map.addMarker(MarkerOptions().position(LatLng(record.lat, record.lng)).title(record.address))?.let { recordMarkers.add(it) }
        }
    }

    /** The day picker's choice ([selection], UTC milliseconds): that day's records are asked for. */
    fun onDayPicked(selection: Long) {
        // The picked value replaces the day used by both the label and the request.
        startTime2 = selection
        updateTimeView()
        logEvent(DateFormatHelper.formatDate(startTime2, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
    }

    companion object {
        /** The widget provider object that the day picker's click reads (GenelysClickListener). */
        @JvmField
        val logger: WidgetContentProvider = WidgetContentProvider

        /**
         * The fragment tag that dismissSheet looks up, exposed as a plain static field for Java
         * callers.
         */
        @JvmField
        val EXTRA_ID = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        /**
         * Intent keys read by onSetup; a missing coordinate extra falls back to NaN.
         */
        val EXTRA_NAME = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val EXTRA_LATITUDE = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val EXTRA_LONGITUDE = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val EXTRA_ADDRESS = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val EXTRA_PHONE = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
    }
}
