package app.geo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Finds a place by its name with the platform geocoder (narrowed to a city when one is given) and
 * writes a found address as one line of text. Used by the phone-number search (GeocodeLambda) and
 * AddressGeocoder (IndexedCallable kind 6).
 */
class TextGeocoder(private val context: Context) {

    /** The first place the platform geocoder finds for [query] in [city], or null. */
    fun lookup(query: String, city: String?): Address? {
        if (query.isBlank() || !Geocoder.isPresent()) return null
        val name = if (city.isNullOrBlank()) query else "$query, $city"
        val geocoder = Geocoder(context, Locale.getDefault())
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < 33) return geocoder.getFromLocationName(name, 1)?.firstOrNull()
        // Android 13+: the listener form (the blocking one is deprecated), waited for up to 5 s
        val answer = ArrayBlockingQueue<List<Address>>(1)
        geocoder.getFromLocationName(name, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) { answer.offer(addresses) }
            override fun onError(errorMessage: String?) { answer.offer(emptyList()) }
        })
        return answer.poll(5, TimeUnit.SECONDS)?.firstOrNull()
    }

    /**
     * [address]'s lines joined with ", "; without lines, its locality, region and country (the
     * country named in [locale]); null when there is nothing to write.
     */
    fun formatAddress(address: Address?, locale: Locale): String? {
        if (address == null) return null
        val lines = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }
            .filter { it.isNotBlank() }
        if (lines.isNotEmpty()) return lines.joinToString(", ")
        val country = address.countryCode?.takeIf { it.isNotBlank() }
            ?.let { Locale("", it).getDisplayCountry(locale) } ?: address.countryName
        val parts = listOf(address.locality, address.adminArea, country)
            .filter { !it.isNullOrBlank() }
        return if (parts.isEmpty()) null else parts.joinToString(", ")
    }
}
