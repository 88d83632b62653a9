package app.country.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.sync.MultiRoleAdapter
import app.common.AppHolder
import app.geo.TextGeocoder
import com.google.android.gms.maps.model.LatLng
import com.hjmobigps.location.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the phone-number location search (RequatteActivity): the chosen country, the result of
 * the last lookup and one-off messages for the screen.
 *
 * A lookup takes the country's dial code and the digits typed, posts a [PhoneEvent] while it runs,
 * then a [LocatedAddress] when the repository knows a location for the number (its longest known
 * prefix) or a [FailedLookup] when it does not; [loadingState] turns to [ExitDestination] at the end.
 */
class SearchViewModel : ViewModel() {

    /** Where lookups are answered from; the screen sets it up in onSetup. */
    lateinit var repository: MultiRoleAdapter

    /** The country whose dial code leads the number; null until one is chosen. */
    val pendingLocationState = MutableLiveData<CountryInfo?>()
    val pendingLocation: LiveData<CountryInfo?>
        get() = pendingLocationState

    /** null, [PhoneEvent] while a lookup runs, then [LocatedAddress] or [FailedLookup]. */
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

    /** Looks up the location of [digits] under the chosen country's dial code. */
    fun search(digits: String) {
        val country = pendingLocation.value
        val number = digits.filter { it.isDigit() }
        if (country == null || number.isEmpty()) {
            events.tryEmit(R.string.hf_phone_required)
            return
        }
        if (resultState.value is PhoneEvent) return
        val dialCode = country.dialCode
        val full = dialCode + number
        resultState.value = PhoneEvent(full)
        viewModelScope.launch {
            val found = withContext(Dispatchers.IO) {
                runCatching { findLongestPrefix(full, dialCode.length) }.getOrNull()
            }
            resultState.value = if (found != null) {
                LocatedAddress(LatLng(found.latitude, found.longitude), full, found.address)
            } else {
                FailedLookup(full, full, 0)
            }
            loadingState.value = ExitDestination.INSTANCE
        }
    }

    /** The cached location of the longest prefix of [full] that is longer than the dial code. */
    private fun findLongestPrefix(full: String, dialCodeLength: Int): CachedLocation? {
        for (end in full.length downTo dialCodeLength + 1) {
            val entry = repository.findCached(full.substring(0, end)) ?: continue
            if (!entry.latitude.isNaN() && !entry.longitude.isNaN()) return entry
        }
        return null
    }

    companion object {
        /**
         * The lookup that LookupAddressCoroutine runs: the location of the full number [query],
         * whose dial code is [dialCode], is posted to [model] as [search] posts it (the coroutine
         * posts a [FailedLookup] when this throws); [context] is the caller's and is not needed.
         */
        @JvmStatic
        suspend fun searchLocation(
            model: SearchViewModel,
            @Suppress("UNUSED_PARAMETER") context: android.content.Context,
            query: String,
            dialCode: String
        ) {
            val found = withContext(Dispatchers.IO) { model.findLongestPrefix(query, dialCode.length) }
            model.resultState.value = if (found != null) {
                LocatedAddress(LatLng(found.latitude, found.longitude), query, found.address)
            } else {
                FailedLookup(query, query, 0)
            }
            model.loadingState.value = ExitDestination.INSTANCE
        }
    }
}
