package app.country.picker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.sync.MultiRoleAdapter
import app.common.AppHolder
import app.geo.TextGeocoder
import app.location.GeocodingCache
import app.location.PlaceInfo
import app.location.lookupRetry
import app.location.randomPointSearch
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the phone-number location search (RequatteActivity): the chosen country, the result of
 * the last lookup and one-off messages for the screen.
 *
 * A lookup takes the country's dial code and the digits typed and posts a [PendingLookup]; after the
 * screen's ad step, LookupAddressCoroutine runs [searchLocation]: a number looked up before is
 * answered from the repository's LocationCache; else the country is geocoded (its name written in
 * English by GeocodeLambda, then GeocodeRegionCoroutine), a point in it is picked
 * (randomPointSearch) and its address read (lookupRetry), and the place is kept in the cache. It
 * posts a [LocatedAddress], or a [FailedLookup] when the country is not found; [loadingState]
 * turns to [ExitDestination] at the end.
 */
class SearchViewModel : ViewModel() {

    /** Where lookups are answered from; the screen sets it up in onSetup. */
    lateinit var repository: MultiRoleAdapter

    /** The country whose dial code leads the number; null until one is chosen. */
    val chosenCountryState = MutableLiveData<CountryInfo?>()
    val chosenCountry: LiveData<CountryInfo?>
        get() = chosenCountryState

    /** null, [PendingLookup] while a lookup runs, then [LocatedAddress] or [FailedLookup]. */
    val resultState = MutableLiveData<Any?>()
    val result: LiveData<Any?>
        get() = resultState

    /** [ExitDestination] once the last lookup has finished. */
    val loadingState = MutableLiveData<Any?>()

    /** Finds places by name and writes their addresses (GeocodeLambda); the app's context. */
    val geocoder by lazy { TextGeocoder(AppHolder.application) }
    val formatter: TextGeocoder
        get() = geocoder

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** One-off messages: a string resource id or a text to show. */
    val uiEvents: SharedFlow<Any>
        get() = events

    /**
     * Looks up the location of [digits] under the chosen country's dial code; the lookup starts
     * once [adStep] runs the block it is given (the screen shows its ad first).
     */
    fun search(digits: String, adStep: (() -> Unit) -> Unit) {
        val country = chosenCountry.value
        val number = digits.filter { it.isDigit() }
        if (country == null || number.isEmpty()) {
            events.tryEmit(R.string.hf_phone_required)
            return
        }
        if (resultState.value is PendingLookup) return
        val full = country.dialCode + number
        val context = AppHolder.application
        resultState.value = PendingLookup(full)
        val region = context.getString(country.nameResId)
        adStep { viewModelScope.launch { LookupAddressCoroutine(this@SearchViewModel, context, full, region).lookup() } }
    }

    companion object {
        /**
         * The lookup that LookupAddressCoroutine runs: the location of the full number [query] in
         * the country named [region] is posted to [model] (the coroutine posts a [FailedLookup]
         * when this throws).
         */
        @JvmStatic
        suspend fun searchLocation(model: SearchViewModel, context: Context, query: String, region: String) {
            val found = withContext(Dispatchers.IO) {
                model.repository.findCached(query)
                    ?: locate(model, context, region)?.also { model.repository.secondary?.putEntry(query, it) }
            }
            model.resultState.value = if (found != null) {
                LocatedAddress(LatLng(found.latitude, found.longitude), query, found.address)
            } else {
                FailedLookup(query, context.getString(R.string.anxdiese), 0)
            }
            model.loadingState.value = ExitDestination.INSTANCE
        }

        /** A point in [region] with its address, or null when the region is not found. */
        @Suppress("UNCHECKED_CAST")
        private suspend fun locate(model: SearchViewModel, context: Context, region: String): CachedLocation? {
            val name = withContext(Dispatchers.IO, GeocodeLambda(model, region, null, null) as suspend CoroutineScope.() -> Any?) as String?
            val place = GeocodeRegionCoroutine(context, name ?: region).load() as PlaceInfo? ?: return null
            val box = place.bounds ?: GeocodingCache.createLocation(region, place.centerLat, place.centerLng, region).bounds!!
            val point = randomPointSearch(place.centerLat, box, place.centerLng, 0) as LatLng
            val address = lookupRetry(context, point.latitude, point.longitude, 2, 5000L) ?: place.displayAddress
            return CachedLocation(point.latitude, point.longitude, address, System.currentTimeMillis())
        }
    }
}
