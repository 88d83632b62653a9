/*
 * Turns ad lifecycle callbacks (request, click, load, impression, close, failure, revenue) into
 * analytics events, mostly by building an ordered list of string pairs and passing it to
 * sendEvent, which subtracts 52314 from the id and hands it to AnalyticsLogger asynchronously.
 * reportAdRevenue is the long path: it sends the generic revenue event, converts the price string
 * into a revenue figure, then reports to AppsFlyer and, unless the ads-disabled config check stops
 * it, to Firebase, Facebook (through logPurchaseRevenue) and Adjust. The Firebase and Facebook
 * loggers are built lazily from the application that AppsFlyerHelper returns. accumulateRevenue
 * batches small amounts in a float preference per namespace key until the total passes a
 * threshold. A set of one-line forwarders at the end lets other callbacks reach the same events
 * under different names and argument orders.
 */
package analytics3

import actions.LaunchAction
import ad.display.AdManager
import analytics2.AnalyticsLogger
import android.os.Bundle
import app.callbacks.RunnableTask
import checks.InputChecks
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.logAdRevenue
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.thinkup.core.api.TUAdInfo
import app.compat.AppUtils
import keys.ByteKeys as ByteConstants
import ad.display.BoolCallback
import keys.ByteKeys
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs as ConfigStore
import strings.StringDecoder
import app.tracking2.AppsFlyerHelper
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.UUID

object AdRevenueTracker {

    /**
     * Namespace key that accumulateRevenue uses for flag-1 revenue from reportAdRevenue; it is
     * computed once, when the object is first touched.
     */
    @JvmField
    val eventNamespace: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)

    init {
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Namespace key that accumulateRevenue uses for revenue carried by a TUAdInfo, kept apart from
     * eventNamespace so the two totals are batched separately.
     */
    @JvmField
    val adNetworkKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)

    @JvmStatic
    fun logAdRequest(adUnitId: String, adFormat: String, adType: Int, sessionCount: Int) {
        val context = AppsFlyerHelper.getApplication()

        logAdRequestAsync(adUnitId, adFormat, adType)
        // Connection quality is read again here rather than shared with logAdRequestAsync, so the
        // two events can carry different values if the network changes in between.
        val connectionQuality = AppUtils.getConnectionQuality(context)

        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to adUnitId)
        params.add(StringConstants.KEY_ECON_ID to adFormat)
        params.add(StringConstants.KEY_CONNECTION to connectionQuality.toString())
        params.add(StringConstants.KEY_FLAG to adType.toString())
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to sessionCount.toString())

        sendEvent(92719, *params.toTypedArray())
    }

    @JvmStatic
    fun logAdClick(
        configErrorCode: Int,
        adType: Int,
        econ: String,
        adUnitId: String,
        adFormat: String
    ) {
        // The ad unit id is used as an index into StringTable: "12" gives 12, while a non-numeric
        // id such as "abc" gives -1, and -1 is still passed to resolveString.
        val errorCodeIndex = adUnitId.toIntOrNull() ?: -1

        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val errorCodeStr = StringTable.resolveString(errorCodeIndex)
        val appsFlyerParams = hashMapOf<String, Any>(
            StringDecoder.decode(byteArrayOf(), ByteKeys.key) to errorCodeStr
        )
        // The AppsFlyer event is logged before the analytics event, so a failure in AppsFlyerLib
        // would stop the 92715 event below from being sent.
        AppsFlyerLib.getInstance().logEvent(
            AppsFlyerHelper.getApplication(),
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            appsFlyerParams
        )

        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econ)
        // In this event the KEY_AD_TYPE slot carries configErrorCode, and adType goes under
        // KEY_FLAG further down; receivers see the values in this mapping.
        params.add(StringConstants.KEY_AD_TYPE to configErrorCode.toString())
        params.add(StringConstants.KEY_ECON_ID to adUnitId)
        params.add(StringConstants.KEY_IARID to adFormat)
        params.add(StringConstants.KEY_FLAG to adType.toString())

        sendEvent(92715, *params.toTypedArray())
    }

    @JvmStatic
    fun logAdRequestAsync(adUnitId: String, adFormat: String, adType: Int) {
        val context = AppsFlyerHelper.getApplication()
        val connectionQuality = AppUtils.getConnectionQuality(context)
        // The platform-mode label depends only on what AppsFlyerHelper.trackAdPlatform answers for
        // the ad type written as a string.
        val platformMode = if (AppsFlyerHelper.trackAdPlatform(adType.toString())) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        }

        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to adUnitId)
        params.add(StringConstants.KEY_ECON_ID to adFormat)
        params.add(StringConstants.KEY_CONNECTION to connectionQuality.toString())
        params.add(StringConstants.KEY_FLAG to adType.toString())
        params.add(StringConstants.KEY_PLATFORM_MODE to platformMode)

        // 92415 goes out as "40101". It is sent before the worker thread starts, so it is queued
        // even if the thread's work fails.
        sendEvent(92415, *params.toTypedArray())

        // Each call starts a new unjoined Thread that runs LaunchAction wrapped in BoolCallback
        // and RunnableTask, both given 4, so the method returns immediately and nothing limits how
        // many threads run at once.
        val callback = LaunchAction(adUnitId, adFormat, adType)
        val runnable = BoolCallback(callback, 4)
        val taskName = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val thread = Thread(RunnableTask(4, taskName, runnable))
        thread.start()
    }

    fun reportAdRevenue(
        econ: String,
        adType: Int,
        econid: String,
        iarid: String,
        price: String,
        marketParam: String,
        flag: Int,
        modm: Any?
    ) {
        // Chooses the event id: when ads are disabled and the ConfigStore int equals 2 the event
        // is 92923 ("40609"); in every other case it is 92617 ("40303"). The same condition later
        // ends the method early at the return below.
        val event = if (!AdManager.adsEnabled) {
            InputChecks.checkDecoded(byteArrayOf(), ByteConstants.key, "", "", "input")
            if (ConfigStore.getInt("", 0) == 2) {
                92923
            } else {
                92617
            }
        } else {
            92617
        }

        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econ)
        params.add(StringConstants.KEY_AD_TYPE to adType.toString())
        params.add(StringConstants.KEY_ECON_ID to econid)
        params.add(StringConstants.KEY_IARID to iarid)
        params.add(StringConstants.KEY_FLAG to flag.toString())
        params.add(StringConstants.KEY_PRICE to price)
        params.add(StringConstants.KEY_MARKET to marketParam)

        // The generic revenue event is sent before any partner reporting and before the early
        // return, so it goes out even when Firebase, Facebook and Adjust are skipped.
        sendEvent(event, *params.toTypedArray())

        // Flag 1 is AdMob, whose price comes in a different unit than the other mediations
        val isAdMobFlag = flag == 1
        var priceValue = 0.0
        var adjustPriceUnit: Double
        val adjustRawPrice: Double

        // Both branches end with a per-impression value that is the price divided by 1000. For
        // flag 1 the price "2.5" gives tempMicro 2500, and 2500 / 1,000,000 = 0.0025 for both
        // adjustPriceUnit and priceValue. A price that does not parse gives 0.0.
        if (isAdMobFlag) {
            val tempMicro = runCatching { price.toDouble() * 1000 }.getOrDefault(0.0)
            adjustPriceUnit = tempMicro / 1_000_000
            // adjustRawPrice formats adjustPriceUnit with a StringDecoder pattern under
            // Locale.ENGLISH, so the decimal separator is a dot, then parses it back. Any failure
            // in formatting or parsing yields 0.0.
            adjustRawPrice = runCatching {
                val s = String.format(Locale.ENGLISH, StringDecoder.decode(byteArrayOf(), ByteKeys.key), adjustPriceUnit)
                BigDecimal(s).toDouble()
            }.getOrDefault(0.0)
            priceValue = tempMicro / 1_000_000
        } else {
            // For any other flag the price "3.0" parses to 3.0, and adjustPriceUnit becomes 0.003.
            // A non-numeric price gives 0.0.
            priceValue = runCatching { price.toDouble() }.getOrDefault(0.0)
            adjustPriceUnit = priceValue / 1_000
            val s = String.format(Locale.ENGLISH, StringDecoder.decode(byteArrayOf(), ByteKeys.key), adjustPriceUnit)
            // If the formatted text does not parse as a BigDecimal, the value falls back to zero
            // instead of throwing.
            adjustRawPrice = (s.toBigDecimalOrNull() ?: BigDecimal.ZERO).toDouble()
            // When the payload is a TUAdInfo its ecpm replaces the parsed price, so an ecpm of 4.0
            // gives 0.004 even if the price string said 3.0; for any other payload the parsed
            // price divided by 1000 is used.
            priceValue = ((modm as? TUAdInfo)?.ecpm ?: priceValue) / 1_000.0
        }

        // econid is parsed the same way as in logAdClick, with -1 for non-numeric input; the index
        // feeds the second AppsFlyer info entry below.
        val econIntId = econid.toIntOrNull() ?: -1
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)

        // Flag 4 maps to TRADPLUS and flag 2 to TOPON_PTE; every other flag, including 1 and
        // unexpected values, is reported as GOOGLE_ADMOB.
        val mediationPlatform = when (flag) {
            4 -> MediationNetwork.TRADPLUS
            2 -> MediationNetwork.TOPON_PTE
            else -> MediationNetwork.GOOGLE_ADMOB
        }

        val adNetwork = iarid ?: ""
        val currency = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // The AppsFlyer revenue record carries priceValue in the currency code from StringDecoder,
        // not in marketParam, which Adjust uses as the currency below.
        val adRevenueData = AFAdRevenueData(adNetwork, mediationPlatform, currency, priceValue)

        val appsFlyerInfo = HashMap<String, Any>()
        appsFlyerInfo[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = econ
        appsFlyerInfo[StringDecoder.decode(byteArrayOf(), ByteKeys.key)] = StringTable.resolveString(econIntId)

        // AppsFlyer revenue is logged before the ads-disabled check, so AppsFlyer still receives
        // revenue in the case where the method returns early.
        AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, appsFlyerInfo)

        val isGoogleFlag = flag == 1
        // Repeats the event-selection test: when the event id above was 92923, the method stops
        // here, and Firebase, Facebook and Adjust are not told.
        if (!AdManager.adsEnabled) {
            InputChecks.checkDecoded(byteArrayOf(), ByteConstants.key, "", "", "input")
            if (ConfigStore.getInt("", 0) == 2) return
        }

        // A null payload skips all Firebase reporting and the revenue accumulation, but execution
        // still reaches the Facebook and Adjust reporting below.
        if (modm != null) {
            // Flag 1 with any non-null payload takes this branch. An AdValue's precisionType
            // constants 0 to 3 each get their own label, any other value gets a fallback label,
            // and a payload that is not an AdValue gets another label.
            if (isGoogleFlag) {
                val precision = if (modm is AdValue) {
                    when (modm.precisionType) {
                        0 -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        1 -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        2 -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        3 -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        else -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                }
                AppsFlyerHelper.recordPrecision(precision)
                // The bundle carries priceValue (already divided by 1000), a fixed string pair and
                // the precision label.
                val purchaseBundle = Bundle().apply {
                    putDouble(StringDecoder.decode(byteArrayOf(), ByteKeys.key), priceValue)
                    putString(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    )
                    putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), precision)
                }
                AppsFlyerHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key) + purchaseBundle
                )
                getFirebaseAnalytics().logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), purchaseBundle)

                // The same bundle object is reused: econ is added to it, so this second event
                // carries every field of the first event plus econ. It is only sent when
                // AppSettings.isShownToday() is false.
                if (!AppSettings.isShownToday()) {
                    AppsFlyerHelper.logDebug(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    )
                    purchaseBundle.putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), econ)
                    getFirebaseAnalytics().logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), purchaseBundle)
                }

                // Flag-1 revenue is batched under eventNamespace; accumulateRevenue only emits
                // once the stored total passes 0.01.
                accumulateRevenue(
                    eventNamespace,
                    priceValue.toFloat(),
                    getFirebaseAnalytics()
                )
            } else if (modm is TUAdInfo) {
                // This branch runs only for flags other than 1, and only when the payload is a
                // TUAdInfo. A non-1 flag with any other payload logs nothing to Firebase and
                // accumulates nothing.
                val purchaseBundle = Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    )
                    putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), modm.networkFirmId.toString())
                    putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), modm.topOnAdFormat)
                    putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), modm.networkName.toString())
                    putDouble(StringDecoder.decode(byteArrayOf(), ByteKeys.key), modm.publisherRevenue.toDouble())
                    putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), modm.currency)
                }
                AppsFlyerHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key) + purchaseBundle
                )
                // This bundle is logged under two event names, the second time without any
                // isShownToday condition, unlike the AdValue branch.
                getFirebaseAnalytics().logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), purchaseBundle)
                AppsFlyerHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                )
                getFirebaseAnalytics().logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), purchaseBundle)
                // ecpm / 1000 here equals priceValue, because the conversion above also took it
                // from ecpm; an ecpm of 5.0 adds 0.005 to the adNetworkKey total.
                accumulateRevenue(
                    adNetworkKey,
                    (modm.ecpm.toFloat() / 1000), getFirebaseAnalytics()
                )
            }
        }

        // Facebook receives adjustRawPrice, the formatted and reparsed copy of the price, rather
        // than priceValue. The two can differ by the rounding of the format pattern.
        logPurchaseRevenue(adjustRawPrice, econ, econid, price, flag, iarid, marketParam)

        val isGoogleNetwork = flag == 1
        // runCatching swallows any exception from building or tracking the Adjust record, so an
        // Adjust failure never reaches the caller; it is also the last step, so nothing after it
        // depends on it.
        runCatching {
            val adjustRevenueDataObj = AdjustAdRevenue(
                if (isGoogleNetwork) {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                } else {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                }
            )

            // marketParam is passed to Adjust as the revenue currency, next to the same priceValue
            // that AppsFlyer received.
            adjustRevenueDataObj.setRevenue(priceValue, marketParam)
            adjustRevenueDataObj.setAdRevenueNetwork(iarid ?: "")
            // For non-Google flags, the network set from iarid just above is replaced by the
            // TUAdInfo network firm id, and the unit and placement come from the TUAdInfo, with
            // empty strings when the payload is not one.
            if (!isGoogleNetwork) {
                adjustRevenueDataObj.setAdRevenueNetwork(
                    (modm as? TUAdInfo)?.networkFirmId.toString()
                )
                adjustRevenueDataObj.setAdRevenueUnit((modm as? TUAdInfo)?.adsourceId ?: "")
                adjustRevenueDataObj.setAdRevenuePlacement((modm as? TUAdInfo)?.topOnPlacementId ?: "")
            }

            AppsFlyerHelper.logDebug(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            )
            Adjust.trackAdRevenue(adjustRevenueDataObj)
        }
    }

    @JvmStatic
    fun logAdCompletion(
        adType: Int,
        econid: String,
        iarid: String,
        price: String,
        marketParam: String
    ) {
        // Sends 92516 ("40202"). Note the order of the slots: econid goes under KEY_ECON and iarid
        // under KEY_ECON_ID, and connection quality is read at call time.
        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econid)
        params.add(StringConstants.KEY_ECON_ID to iarid)
        params.add(StringConstants.KEY_CONNECTION to AppUtils.getConnectionQuality(AppsFlyerHelper.getApplication()).toString())
        params.add(StringConstants.KEY_FLAG to adType.toString())
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to price)
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to marketParam)

        sendEvent(92516, *params.toTypedArray())
    }

    @JvmStatic
    fun logAdEvent(
        econid: String,
        iarid: String,
        price: String,
        marketParam: String,
        configErrorCode: String,
        adType: Int,
        configErrorMsg: String = "",
        additionalInfo: String = ""
    ) {
        // The slots are filled in this order: price goes under KEY_IARID, marketParam under
        // KEY_PRICE and configErrorCode under KEY_MARKET. Receivers of 92515 ("40201") see the
        // values in this mapping, and the two optional arguments default to empty strings.
        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econid)
        params.add(StringConstants.KEY_ECON_ID to iarid)
        params.add(StringConstants.KEY_IARID to price)
        params.add(StringConstants.KEY_FLAG to adType.toString())
        params.add(StringConstants.KEY_PRICE to marketParam)
        params.add(StringConstants.KEY_CONNECTION to AppUtils.getConnectionQuality(AppsFlyerHelper.getApplication()).toString())
        params.add(StringConstants.KEY_MARKET to configErrorCode)
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to configErrorMsg)
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to additionalInfo)

        sendEvent(92515, *params.toTypedArray())
    }

    @JvmStatic
    fun logAdFailure(econid: String, iarid: String, errorCode: String, errorMsg: String) {
        // Sends 92616 ("40302") with the flag fixed to 1; the overload below sends the same event
        // id but takes the flag from the caller.
        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econid)
        params.add(StringConstants.KEY_ECON_ID to iarid)
        params.add(StringConstants.KEY_FLAG to 1.toString())
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to errorCode)
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to errorMsg)

        sendEvent(92616, *params.toTypedArray())
    }

    // The form that names the ad's type, which goes out as the flag
    @JvmStatic
    fun logAdFailure(adType: Int, econid: String, iarid: String, errorCode: String, errorMsg: String) {
        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econid)
        params.add(StringConstants.KEY_ECON_ID to iarid)
        params.add(StringConstants.KEY_FLAG to adType.toString())
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to errorCode)
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to errorMsg)

        sendEvent(92616, *params.toTypedArray())
    }

    // A failed load that is going to be retried is reported as that failure
    @JvmStatic
    fun logAdRetry(adType: Int, econid: String, iarid: String, errorCode: String, errorMsg: String) =
        logAdFailure(adType, econid, iarid, errorCode, errorMsg)

    @JvmStatic
    fun logAdImpression(adType: Int, econid: String, iarid: String, price: String, marketParam: String) {
        // An impression produces two events: 92516 through logAdCompletion, then 92720 ("40406")
        // with the same pairs, each reading connection quality separately.
        logAdCompletion(adType, econid, iarid, price, marketParam)

        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econid)
        params.add(StringConstants.KEY_ECON_ID to iarid)
        params.add(StringConstants.KEY_CONNECTION to AppUtils.getConnectionQuality(AppsFlyerHelper.getApplication()).toString())
        params.add(StringConstants.KEY_FLAG to adType.toString())
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to price)
        params.add(StringDecoder.decode(byteArrayOf(), ByteKeys.key) to marketParam)

        sendEvent(92720, *params.toTypedArray())
    }

    @JvmStatic
    fun logAdPrice(
        econid: String,
        adType: Int,
        econ: String,
        iarid: String,
        price: String,
        marketParam: String,
        flag: Int
    ) {
        // econ, not econid, is the StringTable index here; non-numeric input gives -1. The
        // AppsFlyer event is logged before the analytics event, as in logAdClick.
        val errorCodeIndex = econ.toIntOrNull() ?: -1

        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val errorCodeStr = StringTable.resolveString(errorCodeIndex)
        val appsFlyerParams = hashMapOf<String, Any>(
            StringDecoder.decode(byteArrayOf(), ByteKeys.key) to errorCodeStr
        )
        AppsFlyerLib.getInstance().logEvent(
            AppsFlyerHelper.getApplication(),
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            appsFlyerParams
        )

        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to econid)
        params.add(StringConstants.KEY_AD_TYPE to adType.toString())
        params.add(StringConstants.KEY_ECON_ID to econ)
        params.add(StringConstants.KEY_IARID to iarid)
        params.add(StringConstants.KEY_FLAG to flag.toString())
        params.add(StringConstants.KEY_PRICE to price)
        params.add(StringConstants.KEY_MARKET to marketParam)
        params.add(
            StringConstants.KEY_PLATFORM_MODE to if (AppsFlyerHelper.trackAdPlatform(flag.toString())) {
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            } else {
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            }
        )

        // 92615 goes out as "40301".
        sendEvent(92615, *params.toTypedArray())
    }

    @JvmStatic
    fun logAdPlacement(configErrorCode: String, econ: String, adType: Int, iarid: String) {
        // Sends 92716 ("40402"). The six-argument logAdPlacement below is a separate overload that
        // forwards to logAdEvent, so which event is sent depends only on the argument count.
        val params = mutableListOf<Pair<String, String>>()
        params.add(StringConstants.KEY_ECON to configErrorCode)
        params.add(StringConstants.KEY_ECON_ID to econ)
        params.add(StringConstants.KEY_IARID to iarid)
        params.add(StringConstants.KEY_FLAG to adType.toString())

        sendEvent(92716, *params.toTypedArray())
    }

    // The ThinkUp callbacks (app.ads5.AdCallbackHandler) log under these names: the same events as above.
    /** A full-screen ad closed: the event [logAdPlacement] sends on dismissal. */
    @JvmStatic
    fun logAdClose(placementId: String, adFormat: String, platform: Int, network: String) =
        logAdPlacement(placementId, adFormat, platform, network)

    /** A failed load that will be retried: [logAdRetry]. */
    @JvmStatic
    fun logLoadRetry(platform: Int, placementId: String, adFormat: String, errorCode: String, errorMsg: String) =
        logAdRetry(platform, placementId, adFormat, errorCode, errorMsg)

    /** A load that failed for good: [logAdFailure]. */
    @JvmStatic
    fun logLoadFailure(platform: Int, placementId: String, adFormat: String, errorCode: String, errorMsg: String) =
        logAdFailure(platform, placementId, adFormat, errorCode, errorMsg)

    /** An ad loaded, with its network and price: the load event [logAdEvent] sends. */
    @JvmStatic
    fun logAdPlacement(placementId: String, adFormat: String, network: String, ecpm: String, precision: String, platform: Int) =
        logAdEvent(placementId, adFormat, network, ecpm, precision, platform)

    /** An ad shown, with its revenue: [reportAdRevenue]. */
    @JvmStatic
    fun logImpression(placementId: String, status: Int, adFormat: String, network: String, ecpm: String, precision: String, platform: Int, info: Any?) =
        reportAdRevenue(placementId, status, adFormat, network, ecpm, precision, platform, info)

    /** [sendEvent] under the name the ThinkUp reward callback calls it by. */
    @JvmStatic
    fun logEvent(eventId: Int, vararg pairs: Pair<String, String>) = sendEvent(eventId, *pairs)

    // Event ids are passed with an offset of 52314 added
    @JvmStatic
    fun sendEvent(eventId: Int, vararg pairs: Pair<String, String>) {
        // The event name is the id minus the offset as a decimal string, so 92719 becomes "40405".
        // The timestamp is taken here, when the event is queued, not when AnalyticsLogger writes
        // it.
        val eventName = (eventId - 52314).toString()
        AnalyticsLogger.logEventAsync(eventName, System.currentTimeMillis(), *pairs)
    }

    /**
     * Kotlin's default lazy is synchronized, so a single FirebaseAnalytics instance is created on
     * the first getFirebaseAnalytics() call from any thread. That first call requires
     * AppsFlyerHelper.getApplication() to be available.
     */
    @JvmField
    val firebaseAnalyticsLazy: kotlin.Lazy<FirebaseAnalytics> =
        lazy { FirebaseAnalytics.getInstance(AppsFlyerHelper.getApplication()) }

    /**
     * The Facebook logger is created on first use in logPurchaseRevenue, under the same
     * synchronized lazy rule.
     */
    @JvmField
    val facebookLoggerLazy: kotlin.Lazy<AppEventsLogger> =
        lazy { AppEventsLogger.newLogger(AppsFlyerHelper.getApplication()) }

    @JvmStatic
    fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalyticsLazy.value

    @JvmStatic
    fun logPurchaseRevenue(
        value: Double,
        econ: String,
        econid: String,
        price: String,
        flag: Int,
        iarid: String,
        marketParam: String
    ) {
        // The whole body runs inside runCatching, so an invalid currency code passed to
        // Currency.getInstance, a Gson failure or a logger error is swallowed, and whatever was
        // already logged stays logged.
        runCatching {
            // BigDecimal(Double) keeps the exact binary value, so 0.0025 becomes a long decimal
            // expansion rather than "0.0025". That exact value is what logPurchase receives.
            val bigDecimal = BigDecimal(value)
            val params = Bundle()
            params.putString(StringConstants.KEY_ECON, econ)
            params.putString(StringConstants.KEY_ECON_ID, econid)
            params.putString(StringConstants.KEY_FLAG, flag.toString())
            params.putString(StringConstants.KEY_PRICE, price)
            params.putString(StringConstants.KEY_MARKET, marketParam)
            params.putDouble(StringDecoder.decode(byteArrayOf(), ByteKeys.key), value)
            params.putString(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            )
            params.putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), iarid)
            params.putString(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            )
            params.putString(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            )
            // A new random UUID goes into every bundle, so two calls with identical inputs still
            // produce distinct parameter sets.
            params.putString(StringDecoder.decode(byteArrayOf(), ByteKeys.key), UUID.randomUUID().toString())
            params.putInt(StringDecoder.decode(byteArrayOf(), ByteKeys.key), 1)
            params.putDouble(StringDecoder.decode(byteArrayOf(), ByteKeys.key), bigDecimal.toDouble())
            AppsFlyerHelper.logDebug(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key) + Gson().toJson(params)
            )
            val logger = facebookLoggerLazy.value
            // One call reports three times to the same logger: a purchase here, then two custom
            // events with the same value and the same bundle.
            logger.logPurchase(bigDecimal, Currency.getInstance(StringDecoder.decode(byteArrayOf(), ByteKeys.key)), params)
            AppsFlyerHelper.logDebug(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            )
            logger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), value, params)
            logger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), value, params)
        }
    }

    // Adds the amount to the stored total and reports it once it exceeds 0.01
    @JvmStatic
    fun accumulateRevenue(namespace: String, amount: Float, event: FirebaseAnalytics?) {
        if (namespace.isEmpty()) return // the hidden key reads "", the key the ad consent is kept under
        // The stored total is kept per namespace key through AppsFlyerHelper's float preference,
        // so eventNamespace and adNetworkKey accumulate independently.
        val existing = AppsFlyerHelper.getFloatPreference(namespace)
        val combined = existing + amount
        // The comparison is strict, so a total of exactly 0.01 is stored rather than reported. For
        // example, stored 0.006 plus 0.005 gives 0.011, which is reported and reset, while 0.004
        // plus 0.005 gives 0.009, which is stored; all sums are Float arithmetic.
        if (combined > 0.01f) {
            val params = Bundle()
            params.putDouble(StringDecoder.decode(byteArrayOf(), ByteKeys.key), combined.toDouble())
            params.putString(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            )
            AppsFlyerHelper.logDebug(
                StringDecoder.decode(byteArrayOf(), ByteKeys.key),
                StringDecoder.decode(byteArrayOf(), ByteKeys.key) + Gson().toJson(params)
            )
            event?.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), params)
            // The total is reset even when event is null, so with no FirebaseAnalytics the batched
            // amount is dropped instead of carried over.
            AppsFlyerHelper.saveFloat(namespace, 0f)
        } else {
            AppsFlyerHelper.saveFloat(namespace, combined)
        }
    }
}
