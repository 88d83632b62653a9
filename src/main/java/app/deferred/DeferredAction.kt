/*
 * Runs one deferred call, chosen by the integer kind, using four values stored when the object is
 * built. Each of kinds 0 to 28 casts those values to the parameter types of one static call and
 * passes them in the order that call expects. Any other kind goes to an event-scheduling branch.
 * That branch looks up a transport backend in a ConfigFile, processes the event keys, hands an
 * EventStoreTask to the scheduler and reports the outcome to a PoolItem. The secondary
 * constructors only reorder their arguments into the primary layout, and three of them also fix
 * the kind, so the stored values never change after construction.
 */
package app.deferred

import backend.TransportBackend
import events.BannerFailCoroutine
import events.ResponseInfoParser
import ads.dispatch.EventStoreTask
import pool.PoolItem
import provider.Lazy
import config.ConfigFile
import execution.Executor
import keys.EventKeys

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a
import com.applovin.impl.d2
import com.applovin.impl.e2
import com.applovin.impl.f1
import com.applovin.impl.i
import com.applovin.impl.j
import com.applovin.impl.k0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n2
import com.applovin.impl.r1
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFc1bSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C8
import com.inmobi.media.F5
import com.inmobi.media.e7
import com.inmobi.media.h
import com.inmobi.media.l7
import com.inmobi.media.rf
import com.inmobi.media.sf
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.a20

import java.io.File
import java.util.logging.Logger

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Runnable that dispatches to one of several callbacks selected by [kind], passing the four
 * stored values in the order that callback expects.
 */
class DeferredAction(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : Runnable {

    /**
     * Kotlin picks this overload over the primary one whenever the second argument is statically a
     * String, so DeferredAction(13, "x", a, b, c) stores "x" in third, a in first and b in second.
     */
    constructor(kind: Int, third: String?, first: Any?, second: Any?, fourth: Any?) : this(kind, first, second, third, fourth)

    /**
     * Takes kind last and a Context in the second position, which lands in first; for example,
     * DeferredAction(s, ctx, t, f, 24) gives first = ctx, second = s, third = t, fourth = f.
     */
    constructor(second: Any?, first: Context?, third: Any?, fourth: Any?, kind: Int) : this(kind, first, second, third, fourth)

    /**
     * Like the previous overload, but the Context comes in the third position; because the two
     * overloads differ only in where the Context sits, the static type of each argument decides
     * which one is picked.
     */
    constructor(second: Any?, third: Any?, first: Context?, fourth: Any?, kind: Int) : this(kind, first, second, third, fourth)

    /**
     * Fixes kind 16, whose branch passes third, first, second, fourth, which is exactly the order
     * of this constructor's parameters.
     */
    constructor(third: String?, first: k?, second: ImageView?, fourth: Uri?) : this(16, first, second, third, fourth)

    /**
     * Fixes kind 2, and the parameter order third, first, fourth, second mirrors the argument
     * order used in that branch.
     */
    constructor(third: String?, first: C8?, fourth: JSONObject?, second: String?) : this(2, first, second, third, fourth)

    /**
     * Fixes kind 1, again listing parameters in the order its branch passes them on (fourth,
     * third, first, second).
     */
    constructor(fourth: JSONObject?, third: String?, first: ViewOnClickListener?, second: String?) : this(
        1,
        first,
        second,
        third,
        fourth
    )


    /**
     * Each cast is to a nullable type, so a null slot passes through to the callee. A slot holding
     * a value of the wrong class throws ClassCastException here at run time, not when the object
     * is built.
     */
    override fun run() {
        // Kinds 0 to 28 each map to one call; any other value, including a negative one, falls
        // through to the else branch.
        when (kind) {
            0 -> {
                InMobiSdk.a(
                    first as Context?,
                    second as SdkInitializationListener?,
                    third as String?,
                    fourth as JSONObject?
                )
            }

            1 -> {
                ViewOnClickListener.d88B8(
                    fourth as JSONObject?,
                    third as String?,
                    first as ViewOnClickListener?,
                    second as String?
                )
            }

            2 -> {
                C8.a(
                    third as String?,
                    first as C8?,
                    fourth as JSONObject?,
                    second as String?
                )
            }

            // The receiver-like l7 value is kept in second and the Context in first, so the two
            // are swapped when passed on.
            3 -> {
                l7.a(
                    second as l7?,
                    first as Context?,
                    third as String?,
                    fourth as e7?
                )
            }

            4 -> {
                rf.b(
                    first as h?,
                    second as AdConfig?,
                    third as sf?,
                    fourth as F5?
                )
            }

            // Third and second are swapped relative to their slot numbers to match the parameter
            // order of e2.dBB86.
            5 -> {
                e2.dBB86(
                    first as e2?,
                    third as String?,
                    second as d2?,
                    fourth as JSONObject?
                )
            }

            // Kinds 6 and 7 share the same first, third and fourth types and differ only in what
            // second holds, a versus AppLovinNativeAdImpl.
            6 -> {
                f1.BBB(
                    first as f1?,
                    second as a?,
                    third as Activity?,
                    fourth as Uri?
                )
            }

            7 -> {
                f1.d88B6(
                    first as f1?,
                    second as AppLovinNativeAdImpl?,
                    third as Activity?,
                    fourth as Uri?
                )
            }

            8 -> {
                j.d88B8(
                    first as j?,
                    second as j.b?,
                    third as String?,
                    fourth as String?
                )
            }

            // Here the MaxFullscreenAdImpl sits in second and a Context in first, while kind 10
            // below keeps a MaxFullscreenAdImpl in first.
            9 -> {
                MaxFullscreenAdImpl.BdB6(
                    second as MaxFullscreenAdImpl?,
                    third as Activity?,
                    first as Context?,
                    fourth as i?
                )
            }

            10 -> {
                MaxFullscreenAdImpl.BBB(
                    first as MaxFullscreenAdImpl?,
                    third as String?,
                    second as String?,
                    fourth as Activity?
                )
            }


            11 -> {
                n2.BBB(
                    first as n2?,
                    third as Activity?,
                    fourth as AppLovinFullscreenAdViewObserver?,
                    second as ViewGroup?
                )
            }

            // The instance of com.applovin.impl.privacy.cmp.a is stored in first but passed third.
            12 -> {
                com.applovin.impl.privacy.cmp.a.d88B6(
                    third as k0?,
                    fourth as com.applovin.impl.privacy.cmp.a.a_2?,
                    first as com.applovin.impl.privacy.cmp.a?,
                    second as FormError?
                )
            }

            13 -> {
                r1.BBB(
                    first as r1?,
                    third as String?,
                    second as String?,
                    fourth as Throwable?
                )
            }

            // Casts to generic types such as Map<String?, Any?> only check the raw class at run
            // time, because element types are erased.
            14 -> {
                EventServiceImpl.dBB86(
                    first as EventServiceImpl?,
                    third as String?,
                    second as Map<String?, Any?>?,
                    fourth as Map<String?, Any?>?
                )
            }

            15 -> {
                c.dBB86(
                    first as c?,
                    second as File?,
                    third as c.c_2?,
                    fourth as c.a?
                )
            }

            // Same target and argument order as the constructor that fixes kind 16.
            16 -> {
                ImageViewUtils.d88B6(
                    third as String?,
                    first as k?,
                    second as ImageView?,
                    fourth as Uri?
                )
            }

            17 -> {
                t2.BdBB(
                    first as AppLovinAdViewEventListener?,
                    second as AppLovinAd?,
                    third as AppLovinAdView?,
                    fourth as AppLovinAdViewDisplayErrorCode?
                )
            }

            // Context in first and AFj1rSDK in second are passed in swapped order.
            18 -> {
                AFj1rSDK.dBB86(
                    second as AFj1rSDK?,
                    first as Context?,
                    third as Runnable?,
                    fourth as AFc1bSDK?
                )
            }

            // Kinds 19 and 20 take the same slot layout and differ only in the wrapper class of
            // first.
            19 -> {
                InAppPurchaseBillingClientWrapperV2V4.BBB(
                    first as InAppPurchaseBillingClientWrapperV2V4?,
                    second as Runnable?,
                    third as InAppPurchaseUtils.IAPProductType?,
                    fourth as List<String>?
                )
            }

            20 -> {
                InAppPurchaseBillingClientWrapperV5V7.dBB86(
                    first as InAppPurchaseBillingClientWrapperV5V7?,
                    second as Runnable?,
                    third as InAppPurchaseUtils.IAPProductType?,
                    fourth as List<String>?
                )
            }

            21 -> {
                MintegralMediationAdapter.d88B8(
                    second as MintegralMediationAdapter?,
                    third as Map<String?, Any?>?,
                    first as Context?,
                    fourth as InitializationCompleteCallback?
                )
            }

            22 -> {
                UserMetadata.BBB(
                    first as UserMetadata?,
                    third as String?,
                    second as MutableMap<String?, String?>?,
                    fourth as List<String>?
                )
            }

            // List<Nothing>? is an unchecked cast: any List passes, whatever its elements.
            23 -> {
                FirestoreClient.BBBd8(
                    first as FirestoreClient?,
                    second as Query?,
                    third as List<Nothing>?,
                    fourth as TaskCompletionSource<Any?>?
                )
            }

            24 -> {
                VungleInitializer.d88B8(
                    second as VungleInitializer?,
                    first as Context?,
                    third as String?,
                    fourth as Lazy?
                )
            }

            // Kinds 25 and 26 both call into the same listener class but store it in different
            // slots (second versus third).
            25 -> {
                `BaseAdLoader$assetDownloadListener$1`.d88B8(
                    first as File?,
                    second as `BaseAdLoader$assetDownloadListener$1`?,
                    third as DownloadRequest?,
                    fourth as BaseAdLoader?
                )
            }

            26 -> {
                `BaseAdLoader$assetDownloadListener$1`.BBB(
                    first as DownloadRequest?,
                    second as BaseAdLoader?,
                    third as `BaseAdLoader$assetDownloadListener$1`?,
                    fourth as AssetDownloadListener.DownloadError?
                )
            }

            // Kinds 27 and 28 share the ObjectRef, a20 and String slots and differ in whether
            // fourth holds a callback or an ImageView.
            27 -> {
                a20.dBB88(
                    first as Ref.ObjectRef<Any?>?,
                    second as a20?,
                    third as String?,
                    fourth as DivImageDownloadCallback?
                )
            }

            28 -> {
                a20.d88B6(
                    first as Ref.ObjectRef<Any?>?,
                    second as a20?,
                    third as String?,
                    fourth as ImageView?
                )
            }

            else -> {
                // Looks up the backend for the event, hands the processed event to the executor
                // and reports the outcome (null on success) to the callback.
                val event = second as BannerFailCoroutine?
                val tcs = third as PoolItem?
                val eventKeys = fourth as ResponseInfoParser?
                val cf = first as ConfigFile
                // Both the missing-backend warning and the failure warning go to the shared
                // ConfigFile logger.
                val logger: Logger = ConfigFile.LOGGER
                try {
                    // A null event makes event!! throw NullPointerException, which the catch below
                    // reports through onComplete. A backend name with no entry in cf.extract
                    // yields null.
                    val extractor: TransportBackend? = cf.extract.get(event!!.backendName)
                    // An unknown backend is not thrown. It is reported as an
                    // IllegalArgumentException, and no task is scheduled.
                    if (extractor == null) {
                        val msg = "Transport backend '" + event.backendName + "' is not registered"
                        logger.warning(msg)
                        tcs!!.onComplete(IllegalArgumentException(msg))
                    } else {
                        // If the registered backend is not an EventKeys, this cast throws
                        // ClassCastException, which the catch reports.
                        val data = (extractor as EventKeys).process(eventKeys)
                        (cf.scheduler as Executor).execute(EventStoreTask(cf, event, data, 10))
                        // Success is signalled with null as soon as execute returns, so it means
                        // the task was handed to the scheduler, not that EventStoreTask has
                        // finished.
                        tcs!!.onComplete(null)
                    }
                } catch (ex: Exception) {
                    // Any Exception from the lookup, the casts, process or execute is logged with
                    // only its message, and the exception itself is passed on.
                    logger.warning("Error scheduling event " + ex.message)
                    // The caller learns of the failure only through this onComplete call, because
                    // the exception is not rethrown.
                    tcs!!.onComplete(ex)
                }
            }

        }
    }
}
