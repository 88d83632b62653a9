/*
 * Receives AppsFlyer conversion and app-open attribution callbacks and forwards their attribution
 * fields to CallbackRegistry. Both success callbacks read media_source, af_adset_id, adset_id and
 * campaign_id, treating a missing map or key as an empty string. When media source and campaign id
 * are both present, they check AppSettings and a stored int. Unless that yields 2, they mark
 * AppSettings enabled and dispatch two further callbacks. Every success callback, attributed or
 * not, then dispatches 28030275 with source, media source, adset and campaign pairs. The two
 * failure callbacks only build a local message.
 */
package app.tracking2

import analytics2.AttributionKeys
import app.analytics2.ParamEncoder
import events.CallbackRegistry
import app.flow.EncodedStrings
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import keys.ByteKeys as ByteConstants
import com.appsflyer.AppsFlyerConversionListener
import kotlin.text.isNotBlank

class AppsFlyerListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {

        if (conversionData != null) {
            for ((attrName, attrValue) in conversionData) {
                val message = "Conversion attribute: $attrName = $attrValue"
            }

        }

        // A missing map or key becomes an empty string, and any non-null value is stringified; for
        // example, a numeric campaign id 123 becomes "123".
        val mediaSource = (conversionData?.get("media_source") ?: "").toString()
        val afAdsetId = (conversionData?.get("af_adset_id") ?: "").toString()
        val adsetId = (conversionData?.get("adset_id") ?: "").toString()
        val campaignId = (conversionData?.get("campaign_id") ?: "").toString()


        // Only when both media source and campaign id are non-empty is enabling considered. With
        // either empty, this step is skipped, but the final dispatch still runs.
        val isAttributedInstall = (mediaSource.isNotEmpty() && campaignId.isNotEmpty())
        if (isAttributedInstall) {
            // The value 2 means disabled. It is forced when AppSettings.isFlagSet returns true;
            // otherwise the int stored under stringKey32 decides, defaulting to 0 when absent.
            val disableGettingEnabledKey =
                if (AppSettings.isFlagSet(AppSettings)) 2 else {
                    val enabledKey = EncodedStrings.stringKey32
                    ParamEncoder.storeEncoded(
                        ByteArray(0),
                        ByteConstants.key,
                        enabledKey,
                        enabledKey,
                        "input"
                    )
                    SharedPrefs.getInt(enabledKey, 0)
                }
            // Any value other than 2, including the default 0, counts as enabled.
            val enabled = disableGettingEnabledKey != 2
            if (enabled) {
                // AppSettings is marked before the two dispatches run.
                AppSettings.markEnabled()
                CallbackRegistry.pending
                CallbackRegistry.dispatch(56449050)
                CallbackRegistry.dispatch(56450160)
            }
        }
        CallbackRegistry.pending
        // Runs for every conversion result. Source, media source and campaign go through
        // ParamEncoder.encodePair, while the adset pair is built directly. af_adset_id is used
        // unless blank; for example, af_adset_id " " with adset_id "42" sends "42".
        CallbackRegistry.dispatch(
            28030275, arrayOf<Pair<String, String?>>(
                ParamEncoder.encodePair(
                    AttributionKeys.SOURCE_KEY,
                    "input",
                    AttributionKeys.SOURCE_KEY,
                    "appsflyer"
                ),
                ParamEncoder.encodePair(
                    AttributionKeys.MEDIA_SOURCE_KEY,
                    "input",
                    AttributionKeys.MEDIA_SOURCE_KEY,
                    mediaSource
                ),
                AttributionKeys.ADSET_KEY to (if (afAdsetId.isNotBlank()) afAdsetId else adsetId),
                ParamEncoder.encodePair(
                    AttributionKeys.CAMPAIGN_KEY,
                    "input",
                    AttributionKeys.CAMPAIGN_KEY,
                    campaignId
                )
            )
        )
    }

    /**
     * Nothing is stored or dispatched on failure; the message is only formatted locally.
     */
    override fun onConversionDataFail(errorMessage: String?) {
        val message = "onConversionDataFail: $errorMessage"

    }

    /**
     * Follows the same steps as onConversionDataSuccess, but the map values are already strings.
     */
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        if (attributionData != null) {
            for ((attrName, attrValue) in attributionData) {
                val message = "onAppOpenAttribution attribute: $attrName = $attrValue"
            }
        }
        // The elvis applies to the lookup result, so a missing map or key gives an empty string.
        val mediaSource = attributionData?.get("media_source") ?: "".toString()
        val afAdsetId = attributionData?.get("af_adset_id") ?: "".toString()
        val adsetId = attributionData?.get("adset_id") ?: "".toString()
        val campaignId = attributionData?.get("campaign_id") ?: "".toString()

        // The values are already String, so these toString calls return them unchanged.
        val mediaSourceText = mediaSource.toString()
        val afAdsetIdText = afAdsetId.toString()
        val adsetIdText = adsetId.toString()
        val campaignIdText = campaignId.toString()


        // Uses the same attribution test as for conversion data: media source and campaign id must
        // both be non-empty.
        val isAttributedInstall = (mediaSourceText.isNotEmpty() && campaignIdText.isNotEmpty())
        if (isAttributedInstall) {
            // Uses the same decision as in onConversionDataSuccess: 2 from AppSettings.isFlagSet,
            // otherwise the stored int under stringKey32, defaulting to 0.
            val disableGettingEnabledKey =
                if (AppSettings.isFlagSet(AppSettings)) 2 else {
                    val enabledKey = EncodedStrings.stringKey32
                    ParamEncoder.storeEncoded(
                        ByteArray(0),
                        ByteConstants.key,
                        enabledKey,
                        enabledKey,
                        "input"
                    )
                    SharedPrefs.getInt(enabledKey, 0)
                }
            val enabled = disableGettingEnabledKey != 2
            if (enabled) {
                AppSettings.markEnabled()
                CallbackRegistry.pending
                CallbackRegistry.dispatch(56449050)
                CallbackRegistry.dispatch(56450160)
            }
        }

        CallbackRegistry.pending
        // Sends the same payload shape as onConversionDataSuccess, with the array element type
        // inferred from the pairs.
        CallbackRegistry.dispatch(
            28030275, arrayOf(
                ParamEncoder.encodePair(
                    AttributionKeys.SOURCE_KEY,
                    "input",
                    AttributionKeys.SOURCE_KEY,
                    "appsflyer"
                ),
                ParamEncoder.encodePair(
                    AttributionKeys.MEDIA_SOURCE_KEY,
                    "input",
                    AttributionKeys.MEDIA_SOURCE_KEY,
                    mediaSourceText
                ),
                AttributionKeys.ADSET_KEY to (if (afAdsetIdText.isNotBlank()) afAdsetIdText else adsetIdText),
                ParamEncoder.encodePair(
                    AttributionKeys.CAMPAIGN_KEY,
                    "input",
                    AttributionKeys.CAMPAIGN_KEY,
                    campaignIdText
                )
            )
        )
    }

    /**
     * Like onConversionDataFail, this only builds a local message.
     */
    override fun onAttributionFailure(errorMessage: String?) {
        val message = "onAttributionFailure: $errorMessage"
    }
}
