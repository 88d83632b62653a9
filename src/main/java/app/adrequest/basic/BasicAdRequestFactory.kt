package app.adrequest.basic

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

/**
 * Builds the Google ad request of a SCAR ad unit (Unity's SCAR AdRequestFactory): the request
 * agent, the query-info extras and, when there is one, the ad string.
 */
class BasicAdRequestFactory(@JvmField val requestAgent: String) {

    fun buildAdRequest(adString: String): AdRequest {
        val extras = Bundle()
        extras.putString("query_info_type", "requester_type_5")
        val builder = AdRequest.Builder()
            .setRequestAgent(requestAgent)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        if (adString.isNotEmpty()) builder.setAdString(adString)
        return builder.build()
    }
}
