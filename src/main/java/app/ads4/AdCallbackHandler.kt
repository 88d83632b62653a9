/*
 * Routes callbacks from several unrelated sources through one class: ad SDK events, a gRPC OkHttp
 * header write, profile-install results, permission results, install-referrer setup, page paging
 * and file-channel opening. The target field holds the object each callback acts on, and every
 * callback casts target to the type it needs. An instance therefore only works for the callbacks
 * that match what it was built with, and any other callback throws ClassCastException. The kind
 * field picks a branch only in apply, onUserEarnedReward and toString. The ad callbacks change
 * shared state in AdPlacement, AdManager, EventTracker and SessionState, and several Vungle
 * callbacks forward to the listener that B8dBB returns for the adapter.
 */
package app.ads4

import ads.AdRequestHolder

import video.VideoLifecycleListener

import io.grpc.Metadata

import android.app.Activity
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import listeners.AdEventListener
import app.ads7.AdLoadListener
import app.ads6.AdManager
import adstate.AdStateListener
import app.analytics.EventLogger
import attribution.TrackingParams
import com.google.common.io.BaseEncoding
import app.tracking2.AppsFlyerHelper
import strings.StringDecoder
import app.widget.Encoder
import functions.AdDisplayer
import functions.LogScope
import functions.PairFunction
import app.ui2.GeofenceArea
import io.grpc.okhttp.internal.Headers.Builder as HeadersBuilder
import app.location.LocationPermissions
import keys.ByteKeys as LocationKeys
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener as ScarRewardedAdListenerV2000
import app.paging.SectionViewModel
import app.ads5.ActivateCallback
import app.ads5.AdPlacement
import app.ads5.InitTask
import app.flow.EncodedStrings
import referrer.ReferrerTracker
import keys.ByteKeys as ReferrerKeys
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener as ScarRewardedAdListenerV2100
import app.prefs2.SharedPrefs
import io.perfmark.PerfMark
import app.tracking.EventTracker
import app.tracking.SessionState
import io.grpc.internal.AbstractClientStream
import io.grpc.MethodDescriptor
import app.ads.sync.DescriptorImpl
import app.ads.sync.ListRowBinding as SdkConfig

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity

import org.chromium.net.BBB_2

import java.io.IOException
import java.io.Serializable
import java.nio.channels.FileChannel

/**
 * Shared callback object; [kind] selects the behaviour of [apply],
 * [onUserEarnedReward] and [toString].
 */
class AdCallbackHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AdDisplayer, LogScope, AdLoadListener, AdEventListener, OnUserEarnedRewardListener,
    OnPermissionCallback, Encoder, BannerAdListener, AdStateListener, VideoLifecycleListener,
    InstallReferrerStateListener, BBB_2 {

    /**
     * Kind 16 matches no branch in apply, onUserEarnedReward or toString, so each of those takes
     * its default path.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 16)

    /**
     * Kind 7 makes toString print this array, which alternates names and values: two headers give
     * [a, 1, b, 2], built by the namesAndValues extension at the end of the file.
     */
    constructor(builder: HeadersBuilder) : this(builder.namesAndValues.toTypedArray<String>(), 7)

    /**
     * The EditText is wrapped in a DescriptorImpl, which becomes target; kind 13 selects no
     * special branch.
     */
    constructor(textView: EditText) : this(DescriptorImpl(textView), 13)

    override fun onAdLoaded() {
        val holder = target as AdRequestHolder
        // The holder's ad is stored under its placement id, replacing any ad already held for that
        // id.
        holder.registry.loadedAds[holder.config.placementId] = holder.ad
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        // The listener comes from B8dBB for this adapter; when that is null, the load event goes
        // nowhere.
        if (VungleInterstitialAdapter.B8dBB(adapter) != null) {
            VungleInterstitialAdapter.B8dBB(adapter)?.onAdLoaded(adapter)
        }
    }

    /**
     * Writes request headers on a gRPC OkHttp stream inside a PerfMark task; when a payload is
     * given, the call is switched to GET and the payload travels in the query string.
     */
    fun sendRequest(headers: Metadata, bytes: ByteArray?) {
        PerfMark.startTask("OkHttpClientStream\$Sink.writeHeaders")
        try {
            val stream: AbstractClientStream = target as AbstractClientStream
            // grpc-okhttp's OkHttpClientStream and its TransportState are package-private, these members private: reached by reflection.
            fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
            // The stream's transport state owns the lock and the streamReady method used below.
            val state = field(stream, "state").get(stream)
            // The path is a slash plus the full method name, for example "/pkg.Service/Method".
            var uri = "/" + (field(stream, "method").get(stream) as MethodDescriptor<*, *>).fullMethodName
            if (bytes != null) {
                // Setting useGet before streamReady makes the transport send GET. Base64 of the
                // bytes {1, 2, 3} is "AQID", which gives "/pkg.Service/Method?AQID".
                field(stream, "useGet").setBoolean(stream, true)
                uri = "$uri?" + BaseEncoding.base64().encode(bytes)
            }
            // streamReady is invoked while holding the object read from the state's lock field.
            synchronized(field(state, "lock").get(state)) {
                state.javaClass.getDeclaredMethod("streamReady", Metadata::class.java, String::class.java).apply { isAccessible = true }.invoke(state, headers, uri)
            }
        } catch (error: Throwable) {
            // On failure the task is still stopped before the error is rethrown; if stopTask
            // itself throws, that error is attached as suppressed, so the original one still
            // propagates.
            try {
                // closing the trace section
                PerfMark.stopTask()
            } catch (suppressed: Throwable) {
                error.addSuppressed(suppressed)
            }
            throw error
        }
        // Reached only on success, so stopTask runs once per call on either path.
        PerfMark.stopTask()
    }

    override fun apply(arg: Any?): Any? {
        // Kind 0 unpacks a two-element array into a PairFunction call; every other kind casts arg
        // to the Class held in target.
        when (kind) {
            0 -> {
                val args: Array<*> = arg as Array<*>
                // Arrays of any other length, including empty ones, are rejected before target is
                // touched.
                if (args.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
                }
                val first = args[0]
                val second = args[1]
                val lambda: PairFunction = target as PairFunction
                return lambda.apply(first, second)
            }

            else -> {
            }
        }
        val type: Class<*> = target as Class<*>
        // Class.cast returns null for a null arg and throws ClassCastException when arg is not an
        // instance of the class.
        return type.cast(arg)
    }

    override fun onReceive(code: Int, serializable: Serializable?) {
        // For these three failure codes the payload is cast to Throwable, so a non-Throwable
        // payload throws here. Every code, failure or not, is then passed to the receiver.
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            val error: Throwable? = serializable as Throwable?
        }
        val broadCastReceiver: ProfileInstallReceiver = target as ProfileInstallReceiver
        // This sets the broadcast result code that the profile-install broadcast's sender reads
        // back.
        broadCastReceiver.setResultCode(code)
    }

    /** [handleGeofence] under the name the warn-area list's clicks call (app.ui2.ClickHandler, CallbackAction). */
    fun launchAction(area: GeofenceArea) = handleGeofence(area)

    /**
     * Logs an event for the area, then hands the area to the activity's section view model when
     * approximate location is granted; otherwise it asks for permission.
     */
    fun handleGeofence(area: GeofenceArea) {
        val key: ByteArray = LocationKeys.key
        val segment: String? = area.areaName
        if (segment == null || segment.isBlank()) {
            val logTag: String = EventLogger.tag
            EventLogger.logEvent(StringDecoder.decode(ByteArray(0), key))
        } else {
            val logTag: String = EventLogger.tag
            EventLogger.logEvent(StringDecoder.decode(ByteArray(0), key))
        }

        val hasLocation: Boolean = LocationPermissions.hasApproximateLocation()
        // target must be a LacnitActivity for this path.
        val activity: LacnitActivity = target as LacnitActivity
        if (hasLocation) {
            // The fragment is toggled on before secondState receives the area.
            activity.toggleFragment(true)
            val viewModel: SectionViewModel = activity.viewModelLazy.value as SectionViewModel
            viewModel.secondState.setValue(area)
        } else {
            // Without approximate location, the area is not stored anywhere; only the permission
            // dialog is shown.
            LocationPermissions.showPermissionDialog(activity)
        }
    }

    override fun onNextPage(textureView: View): Boolean {
        val currentPager = textureView as ViewPager2
        // The next index comes from the view passed in, while the move is applied to the pager
        // read from target. From item 3 the pager is asked for item 4 with smooth scrolling.
        val nextItem: Int = currentPager.currentItem + 1
        // target is ViewPager2's package-private PageAwareAccessibilityProvider: its pager (this$0) is read by reflection.
        val provider: Any = target
        val viewPager: ViewPager2 = provider.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(provider) as ViewPager2
        // With user input disabled nothing moves, yet true is still returned.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextItem, true)
        }
        return true
    }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel {
        val fileDescriptor: ParcelFileDescriptor = target as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file, such as a pipe or socket; such
        // a descriptor is closed before being rejected.
        if (fileDescriptor.statSize == -1L) {
            fileDescriptor.close()
            throw IllegalArgumentException("Not a file: " + fileDescriptor)
        }
        // The auto-close stream owns the descriptor and closes it when the stream is closed.
        val stream: ParcelFileDescriptor.AutoCloseInputStream = ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor)
        return stream.getChannel()
    }

    override fun onAdClick() {
        val request: AdPlacement = target as AdPlacement
        // Type 2 is reported with 2220 and any other type with 2216, along with the platform and
        // ad id.
        if (request.adType == 2) {
            val key = request.adId
            EventTracker.setCurrentScreen(request.adPlatform, 2220, key)
        } else {
            val key = request.adId
            EventTracker.setCurrentScreen(request.adPlatform, 2216, key)
        }
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.B8dBB(adapter) != null) {
            // A click is reported to the listener as both a click and an open, in that order.
            VungleInterstitialAdapter.B8dBB(adapter)?.onAdClicked(adapter)
            VungleInterstitialAdapter.B8dBB(adapter)?.onAdOpened(adapter)
        }
    }

    override fun onAdClose() {
        val request: AdPlacement = target as AdPlacement
        // The launched flag is cleared first. Then the session for the ad id is cleared, all units
        // are preloaded and the placement is reset, in that order.
        request.isLaunched = false
        if (request.adType == 2) {
            val key = request.adId
            SessionState.clearSession(key)
        } else {
            val key = request.adId
            SessionState.clearSession(key)
        }
        AdManager.preloadAllUnits()
        request.reset(true)
    }

    /**
     * Ending, impression and start events trigger no action.
     */
    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, vungleError: VungleError) {
        // The Vungle error is converted to an AdMob AdError, which is both logged and forwarded.
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.B8dBB(adapter) != null) {
            VungleInterstitialAdapter.B8dBB(adapter)?.onAdFailedToLoad(adapter, adError)
        }
    }

    /**
     * Play failures are only logged; no listener is told.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.B8dBB(adapter) != null) {
            VungleInterstitialAdapter.B8dBB(adapter)?.onAdLeftApplication(adapter)
        }
    }

    override fun onAdShow() {
        val services: SdkConfig = AppsFlyerHelper.sConfig

        val request: AdPlacement = target as AdPlacement
        // Uses the same type split as onAdClick: 2220 for type 2 and 2216 otherwise.
        if (request.adType == 2) {
            EventTracker.trackScreen(request.adId, 2220)
        } else {
            EventTracker.trackScreen(request.adId, 2216)
        }
    }

    override fun onAdShowFail(adMode: String, adType: String) {
        val request: AdPlacement = target as AdPlacement
        // The placement is marked not launched and all units are preloaded before a new show
        // attempt starts.
        request.isLaunched = false
        val manager: AdManager = AdManager.instance
        AdManager.preloadAllUnits()
        val firstTask = InitTask(3)
        val secondTask = InitTask(4)
        val callback = ActivateCallback(request, 1)
        // The retry uses two InitTasks of kinds 3 and 4 and an ActivateCallback of kind 1 bound to
        // this placement. The cast to a Boolean-to-Unit function throws if ActivateCallback is not
        // that function type.
        manager.prepareAndShow(request.activity, request.mode, firstTask, secondTask, callback as (Boolean) -> Unit)
    }

    override fun onAdStart(baseAd: BaseAd) {
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(result: Int) {
        // Only an OK setup reads the referrer; other results, like the disconnect callback, do
        // nothing.
        if (result == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Tracking is re-enabled before the referrer is read, so this runs even when the
                // read below fails.
                TrackingParams.setDisabled(false)
                val wrapper: InstallReferrerClient = target as InstallReferrerClient
                val details: ReferrerDetails = wrapper.getInstallReferrer()
                val referrer: String? = details.getInstallReferrer()
                val pendingEvents = ReferrerTracker.pendingEvents
                ReferrerTracker.recordEvent(22423665)
                val key: ByteArray = ReferrerKeys.key
                AppsFlyerHelper.logDebug(StringDecoder.decode(ByteArray(0), key), StringDecoder.decode(ByteArray(0), key) + referrer)
                val prefKey: String = EncodedStrings.stringKey07
                // A null referrer makes the !! throw NullPointerException, which the catch
                // absorbs, so neither storage nor onReferrerReceived happens.
                SharedPrefs.putStringIfChanged(prefKey, referrer!!)
                ReferrerTracker.onReferrerReceived(referrer)
            } catch (e: Exception) {
                // Any exception here, including a RemoteException from getInstallReferrer, is
                // printed and swallowed.
                e.printStackTrace()
            }
        }
    }

    override fun onResult(
        allGranted: List<IPermission>,
        deniedForever: List<IPermission>
    ) {
        val permissions = LocationPermissions.locationPermissions
        val activity: Activity = target as Activity
        val alive: Boolean = LocationPermissions.isActivityAlive(activity)
        // Only deniedForever is read. Nothing happens when the activity is no longer alive or no
        // permission was denied.
        if (alive && !deniedForever.isEmpty()) {
            // The settings page for the location permissions opens only if XXPermissions reports
            // the denied ones as do-not-ask-again.
            val hasForever: Boolean = XXPermissions.isDoNotAskAgainPermissions(activity, deniedForever)
            if (hasForever) {
                XXPermissions.startPermissionActivity(activity, LocationPermissions.locationPermissions)
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            // Kind 8 forwards to the v2100 listener's inner listener; every other kind expects a
            // v2000 target.
            8 -> {
                val scarRewardedAd: ScarRewardedAdListenerV2100 = target as ScarRewardedAdListenerV2100
                scarRewardedAd.listener.onUserEarnedReward()
                return
            }
        }
        val adEventForwarder: ScarRewardedAdListenerV2000 = target as ScarRewardedAdListenerV2000
        adEventForwarder.listener.onUserEarnedReward()
    }

    override fun test(arg: Any?): Boolean {
        // Passes arg first and target second to EqualityHelper, whose equality rule decides the
        // result.
        return EqualityHelper.areEqual(arg, target)
    }

    override fun toString(): String {
        when (kind) {
            7 -> {
                // one "name: value" line per pair
                val stringBuilder: StringBuilder = StringBuilder()
                val namesAndValues: Array<String?> = target as Array<String?>
                var i: Int = 0

                // Integer division drops a trailing unpaired element: 5 entries give 2 lines.
                val pairCount: Int = namesAndValues.size / 2
                while (i < pairCount) {
                    val nameIndex: Int = 2 * i
                    var name: String? = null
                    // Because i stays below size / 2, both indexes stay under size and these
                    // checks always hold. Null elements print as "null".
                    if (0 <= nameIndex && nameIndex < namesAndValues.size) {
                        name = namesAndValues[nameIndex]
                    }

                    stringBuilder.append(name)
                    stringBuilder.append(": ")
                    val index: Int = nameIndex + 1
                    var value: String? = null
                    if (0 <= index && index < namesAndValues.size) {
                        value = namesAndValues[index]
                    }

                    stringBuilder.append(value)
                    stringBuilder.append("\n")
                    ++i
                }

                return stringBuilder.toString()
            }

            else -> {
            }
        }
        // Every other kind falls back to the default class-name-and-hash form.
        return super.toString()
    }
}

// grpc-okhttp's Headers.Builder keeps namesAndValues private: read through the built Headers' public accessors.
private val HeadersBuilder.namesAndValues: List<String>
    get() = build().let { h -> List(h.size() * 2) { if (it % 2 == 0) h.name(it / 2) else h.value(it / 2) } }
