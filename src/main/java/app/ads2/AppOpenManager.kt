/*
 * Keeps global per-ad-unit holder lists and routes load and readiness requests to them. Each load
 * and readiness function checks the initialized flag first: before initialization, loads are
 * queued on AdManager and return, while queries return false, or -1 for the price. After
 * initialization, the holder for the ad unit id is looked up, or created and added on first use,
 * so even a readiness check leaves a holder behind. Load calls also record a Token in
 * pendingEvents unless debugDisabled is set, and small helpers format ad values and classify load
 * error codes for AppOpenLoadCallback's retry decision.
 */
package app.ads2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import data.model.Token
import ads.stats.AdManager
import app.tracking2.AppsFlyerHelper
import app.ads.AdLoadListener as LoadListener
import keys.ByteKeys
import strings.StringDecoder
import java.util.Locale

// Ad holders are kept per ad unit id and created on first lookup.
var initialized = false
var debugDisabled = false
val appOpenHolders: ArrayList<AppOpenAdHolder> = ArrayList()
val rewardedHolders: ArrayList<Any?> = ArrayList()
val bannerHolders: ArrayList<InterstitialSlot> = ArrayList()
val splashHolders: ArrayList<Any?> = ArrayList()
val interstitialHolders: ArrayList<RewardedAdManager> = ArrayList()
val adUnitHolders: ArrayList<NativeAdLoader> = ArrayList()
/**
 * Holds at most one Token per label, because addPendingEvent drops any later token whose label is
 * already present.
 */
val pendingEvents: ArrayList<Token> = ArrayList()

/** Loads an app open ad for [adUnitId], or queues the request until initialization is done. */
fun loadAppOpenAd(
    application: Application,
    adUnitId: String,
    listener: LoadListener?
) {
    val s: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    val msg: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key) + initialized
    if (debugDisabled.not()) {
        // This recording is independent of the AdManager queue below, so a request made before
        // initialization lands in both lists.
        addPendingEvent(Token(3215, adUnitId, 2220, listener))
    }
    if (initialized.not()) {
        AdManager.addPendingAd(Token(3215, adUnitId, 2220, listener))
        return
    }
    appOpenHolders.run {
        val found: AppOpenAdHolder? = find {
            it.adUnitId == adUnitId
        }
        // The elvis with also creates a missing holder, appends it to the list and then uses it,
        // so later lookups for the same id find that instance.
        found ?: AppOpenAdHolder(adUnitId).also {
            add(element = it)
        }
    }
        .apply {
            // Resetting the count lets this fresh request use the full retry budget that
            // AppOpenLoadCallback compares against AdManager.retryLimit.
            failureCount = 0
            AppOpenAdHolder.loadAd(this, application, listener)
        }
}

/**
 * After initialization this defers to AppOpenAdHolder.isAdAvailable, creating an empty holder
 * first if the id has none.
 */
fun isAdAvailable(adUnitId: String): Boolean {
    if (initialized.not()) {
        return false
    }
    appOpenHolders
        .run {
            val found: AppOpenAdHolder? = find {
                it.adUnitId == adUnitId
            }
            found ?: AppOpenAdHolder(adUnitId).also {
                add(element = it)
            }
        }
        .run {
            AppOpenAdHolder.isAdAvailable(this)
        }
        .let {
            return it
        }
}

/**
 * Converts valueMicros to a float divided by 1000 and formats it with the English locale; for
 * example, 2500 micros becomes 2.5 before formatting. A null receiver skips the chain and reaches
 * the final return, and a format exception yields the getOrDefault value.
 */
fun AdValue?.formatAdValue(): String {
    this@formatAdValue?.valueMicros?.toFloat()?.div(1000)?.runCatching {
        String.format(
            Locale.ENGLISH,
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            this
        )
    }?.getOrDefault(StringDecoder.decode(byteArrayOf(), ByteKeys.key))?.also {
        return@formatAdValue it
    }
    return StringDecoder.decode(byteArrayOf(), ByteKeys.key)
}

/**
 * Follows the same queuing and lookup flow as loadAdForContext; the only difference in the loadAd
 * call is the third argument, true here and false there.
 */
fun showAdForWrapper(
    contextWrapper: ContextWrapper,
    adUnitId: String,
    listener: LoadListener?
) {
    if (debugDisabled.not()) {
        addPendingEvent(
            Token(
                3215,
                adUnitId,
                2437,
                listener
            )
        )
    }
    if (initialized.not()) {
        AdManager.addPendingAd(
            Token(3215, adUnitId, 2437, listener)
        )
        return
    }
    adUnitHolders.run {
        val found: NativeAdLoader? = find {
            it.adUnitId == adUnitId
        }
        found ?: NativeAdLoader(adUnitId).also {
            add(element = it)
        }
    }.apply {
        // The index is reset to 0 before every new load request on this loader.
        adIndex = 0
        NativeAdLoader.loadAd(this, contextWrapper, true, listener)
    }
}

// Loads the ad for the given unit, or queues the request until initialization is done.
fun loadAdForContext(context: Context, adUnitId: String, listener: LoadListener?,) {
    if (debugDisabled.not()) {
        addPendingEvent(
            Token(
                3215,
                adUnitId,
                2217,
                listener
            )
        )
    }
    if (initialized.not()) {
        AdManager.addPendingAd(
            Token(
                3215,
                adUnitId,
                2217,
                listener
            )
        )
        return
    }
    adUnitHolders.run {
        val found: NativeAdLoader? = find {
            it.adUnitId == adUnitId
        }
        found ?: NativeAdLoader(adUnitId).also {
            add(element = it)
        }
    }.apply {
        adIndex = 0
        NativeAdLoader.loadAd(this, context, false, listener)
    }
}

/**
 * The find-or-create lookup means a first query for an id adds an empty NativeAdLoader before
 * isAdValid is asked.
 */
fun isAdReady(adUnitId: String): Boolean {
    if(initialized.not()){
        return false
    }
    adUnitHolders
        .run {
            val find: NativeAdLoader? = find {
                it.adUnitId == adUnitId
            }
            find ?: NativeAdLoader(adUnitId).also {
                add(element = it)
            }
        }
        .run {
            isAdValid()
        }
        .let {
            return it
        }
}

/**
 * Looks in bannerHolders, whose entries are InterstitialSlot objects, and reports hasFreshAd for
 * the matching or newly created one.
 */
fun isBannerReady(adUnitId: String): Boolean {
    val list: MutableList<InterstitialSlot> = bannerHolders
    return if (initialized) {
        (list.find {
            it.adUnitId == adUnitId
        } ?: InterstitialSlot(adUnitId).also {
            list.add(element = it)
        }).hasFreshAd()
    } else false
}

fun getAdPrice(adUnitId: String): Float {
    // Returns -1 when uninitialized or when isAdReady is false; because isAdReady already added
    // any missing loader, the lookup below finds the loader it created.
    if (initialized.not() || isAdReady(adUnitId = adUnitId).not()) {
        return -1f
    }
    adUnitHolders
        .run {
            val find: NativeAdLoader? = find {
                it.adUnitId == adUnitId
            }
            find ?: NativeAdLoader(adUnitId).also {
                add(element = it)
            }
        }
        .run {
            val config = AppsFlyerHelper.sConfig
            // The loader's revenue is returned whenever it is non-zero.
            return if (revenue != 0f) revenue else ecpm * 0.0f
        }
}

/**
 * Reads interstitialHolders, whose entries are RewardedAdManager objects, and defers to
 * RewardedAdManager.isAdAvailable.
 */
fun isInterstitialReady(adUnitId: String): Boolean {
    return if (initialized) {
        interstitialHolders.run {
            val found: RewardedAdManager? = find {
                it.adUnitId == adUnitId
            }
            found ?: RewardedAdManager(adUnitId).also {
                add(element = it)
            }
        }
            .run {
                RewardedAdManager.isAdAvailable(this)
            }
    } else false
}

fun addPendingEvent(token: Token) {
    val list: MutableList<Token> = pendingEvents
    // Matching is by label only, so a later token with the same label but a different listener is
    // dropped and the first one stays.
    if (list.find {
            it.label == token.label
        } == null) {
        list.add(element = token)
    }
}

/** Formats [value] divided by 1000. */
fun formatMicros(value: Long): String {
    // Applies the same scaling as formatAdValue without the null handling: 1500 becomes 1.5f, and
    // a format exception returns the getOrDefault value.
    return runCatching { String.format(Locale.ENGLISH, StringDecoder.decode(byteArrayOf(), ByteKeys.key), value / 1000.0f) }.getOrDefault(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
}

/** True for the errors a second load won't cure (internal error, invalid request, network error): the callers retry only the others. */
fun isRetryableError(loadAdError: LoadAdError): Boolean {
    // Only codes 0, 1 and 2 return true; any other code, including unknown ones, returns false and
    // so stays eligible for retry in AppOpenLoadCallback.
    if (loadAdError.code == 0 || loadAdError.code == 2 || loadAdError.code == 1) {
        return true
    }
    return false
}
