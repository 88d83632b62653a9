/*
 * Runs a one-time ad load for an activity and follows its lifecycle to drive the loader it
 * creates. Both construction and onStart call tryLoad. tryLoad logs an analytics event and warms
 * every AdManager unit group. If AdManager.canShowSplash is set and adType is 101, it builds an
 * AdPresenter; otherwise it builds a FallbackAdPresenter. It then starts that presenter's 1 to 100
 * progress animator and requests user consent through ConsentManager. onResume later ticks
 * whichever presenter matches the current value of canShowSplash.
 */
package app.ads3

import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import app.tracking2.AppsFlyerHelper.Companion as AdConfigHolder
import app.ads5.AdPresenter
import app.ads5.AdPresenter.Companion.onTick
import app.ads5.AdUnitConfigurator
import app.ads5.ConsentManager
import app.ads5.AdPlacement as FallbackAdPresenter
import app.ads6.AdManager
import app.adstate.AdLoadState
import analytics2.AnalyticsLogger
import app.anim.AnimatorUpdateDispatcher
import app.bridge.MultiTypeAdapter
import app.callbacks.ConsentFailureCallback
import strings.StringDecoder
import app.consent.ConsentSuccessCallback
import keys.ByteKeys
import app.prefs2.SharedPrefs
import app.settings.SettingsStore
import app.tracking.SessionState
import com.google.android.ump.ConsentRequestParameters
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity

/**
 * 监听生命周期内的广告加载操作
 */
class AdLoadController(
    val activity : GriexiblActivity,
    val adType : Int,
    val container: FrameLayout?,
    val loadListener: MultiTypeAdapter,
    val placement: String?
) : DefaultLifecycleObserver {

    /**
     * Set at the end of a completed tryLoad, so the init call normally makes every later onStart a
     * no-op.
     */
    var loadDone = false
    /**
     * Guards against re-entering tryLoad while a load is being set up.
     */
    var loadInProgress = false
    /**
     * Holds the presenter for the non-splash path. It is created once, and only while it is still
     * null.
     */
    var fallbackLoader: FallbackAdPresenter? = null
    /**
     * Holds the presenter for the splash path, used when canShowSplash is set and adType is 101.
     */
    var primaryLoader: AdPresenter? = null

    /**
     * Starts loading at construction, so the ad request begins before the lifecycle delivers
     * onStart.
     */
    init {
        tryLoad(this)
    }

    /**
     * 尝试加载广告
     */
    fun tryLoad(controller: AdLoadController) {

        // 已完成或正在加载中，直接返回
        if (controller.loadDone || controller.loadInProgress) return
        // Marked before any work, so a nested call made during setup returns at the guard above.
        controller.loadInProgress = true

        val eventLabel: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val requestTime = System.currentTimeMillis()

        // The event is logged only for a non-empty label. The extra type parameters are attached
        // only when resolvePlacementType returns a non-empty value.
        if (eventLabel.isNotEmpty()) {
            if (controller.resolvePlacementType().isEmpty()) {
                AnalyticsLogger.logEventAsync(eventLabel, requestTime)
            } else {
                AnalyticsLogger.logEventAsync(
                    eventLabel, requestTime,
                    "type" to controller.adType.toString(),
                    "type1" to controller.resolvePlacementType()
                )
            }
        }

        val cfg = SessionState.currentKey
        // Every unit group is warmed up before either presenter is built, whichever branch runs
        // below.
        AdManager.preloadAllUnits()
        AdManager.loadUnitWithFallback(AdManager.isFirstLaunch)
        AdManager.loadUnitWithFallback(AdManager.isFirstLaunch, true)
        AdManager.loadInterstitialUnits(AdManager.isFirstLaunch)
        AdManager.loadSplashUnits(AdManager.isFirstLaunch)

        // Both conditions must hold for the splash presenter. Any other adType, or canShowSplash
        // being false, takes the fallback branch.
        if (AdManager.canShowSplash && controller.adType == 101) {
            if (controller.primaryLoader == null) {
                // The first unit id comes from saved preferences with an empty default, while the
                // other two come from SettingsStore. All three are resolved with code 2220.
                val firstUnitId = SharedPrefs.getString(SettingsStore.primaryUnitKey, "")
                val secondUnitId = SettingsStore.secondaryUnitId
                val thirdUnitId = SettingsStore.tertiaryUnitId
                controller.primaryLoader = AdPresenter(
                    controller.activity,
                    firstUnitId,
                    secondUnitId,
                    thirdUnitId,
                    AdManager.resolveAdCode(2220, firstUnitId),
                    AdManager.resolveAdCode(2220, secondUnitId),
                    AdManager.resolveAdCode(2220, thirdUnitId),
                    controller.adType,
                    controller.container,
                    controller.loadListener
                )
            }
            // The presenter is re-read into a local so that it can be smart-cast to non-null.
            val presenter: AdPresenter? = controller.primaryLoader
            if (presenter != null) {
                val scene = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val animator = presenter.animator
                presenter.pendingId = scene
                // The animator runs for the configured timeout, or 25000 ms when no timeout is
                // configured, and counts linearly from 1 to 100.
                animator.duration = SettingsStore.getLoadTimeout(25000L)
                animator.setIntValues(1, 100)
                animator.interpolator = LinearInterpolator()
                // This is always computed against the fixed 25000 ms rather than the configured
                // timeout: 1000 * 100 / 25000 = 4.
                presenter.requiredTicks = (1000L * 100 / 25000L).toInt()
                // Each animator frame is forwarded to the presenter through a dispatcher tagged 2;
                // the fallback path uses tag 3.
                animator.addUpdateListener(AnimatorUpdateDispatcher(presenter, 2))
                animator.start()
                val builder = ConsentRequestParameters.Builder()
                if (presenter.pendingId.isNotEmpty() && presenter.pendingId != StringDecoder.decode(byteArrayOf(), ByteKeys.key)) {
                    // 仅访问配置，未初始化时抛出异常
                    AdConfigHolder.sConfig
                }
                // The shared load stage is set to 3 before the unit limits and keys are pushed to
                // AdUnitConfigurator.
                AdLoadState.stage = 3
                AdUnitConfigurator.configure(
                    presenter.primaryKey,
                    presenter.primaryLimit,
                    presenter.secondaryLimit,
                    presenter.tertiaryLimit,
                    presenter.secondaryKey,
                    presenter.tertiaryKey
                )
                // Consent parameters are always built with the under-age tag set to false.
                builder.setTagForUnderAgeOfConsent(false)
                val parameters = builder.build()
                // Consent is requested last, after the animator and unit configuration are already
                // in place. Success is reported through a callback tagged 25, and failure goes
                // back to the presenter with tag 17's sibling value 16.
                ConsentManager.requestConsent(
                    presenter.activity,
                    parameters,
                    ConsentSuccessCallback(25),
                    ConsentFailureCallback(presenter, 16)
                )
            }
        } else {
            if (controller.fallbackLoader == null) {
                val platformMode = SettingsStore.platformMode
                AdManager.updateAdState(2216)
                AdManager.updateAdState(2220)
                // In platform mode 2 the 2220 unit getters are used; in any other mode the 2216
                // top unit getters are used. Both unit states are refreshed first.
                val firstUnit = if (SettingsStore.platformMode == 2) AdManager.getPrimaryUnitId2220() else AdManager.getSecondaryTopUnitId()
                val firstPlatform = AdManager.resolveAdCode(if (SettingsStore.platformMode == 2) 2220 else 2216, firstUnit)
                val firstUnitId = if (SettingsStore.platformMode == 2) AdManager.getPrimaryUnitId2220() else AdManager.getSecondaryTopUnitId()
                AdManager.updateAdState(2216)
                AdManager.updateAdState(2220)
                val secondUnit = if (SettingsStore.platformMode == 2) AdManager.getSecondaryUnitId2220() else AdManager.getTopUnitId()
                // This is the same mode choice as for the first unit with the comparison flipped:
                // mode 2 uses 2220, any other mode uses 2216.
                val secondPlatform = AdManager.resolveAdCode(if (SettingsStore.platformMode != 2) 2216 else 2220, secondUnit)
                val secondUnitId = if (SettingsStore.platformMode == 2) AdManager.getSecondaryUnitId2220() else AdManager.getTopUnitId()
                controller.fallbackLoader = FallbackAdPresenter(
                    controller.activity,
                    platformMode,
                    firstPlatform,
                    firstUnitId,
                    secondPlatform,
                    secondUnitId,
                    controller.adType,
                    controller.container,
                    controller.loadListener
                )
            }
            val fallback: FallbackAdPresenter? = controller.fallbackLoader
            if (fallback != null) {
                val scene = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val animator = fallback.timerAnimator
                fallback.timerMsg = scene
                // Uses the same timer setup as the splash path: a 1 to 100 linear count over the
                // timeout, with a required count of 4.
                animator.duration = SettingsStore.getLoadTimeout(25000L)
                animator.setIntValues(1, 100)
                animator.interpolator = LinearInterpolator()
                fallback.totalTime = (1000L * 100 / 25000L).toInt()
                animator.addUpdateListener(AnimatorUpdateDispatcher(fallback, 3))
                animator.start()
                val builder = ConsentRequestParameters.Builder()
                if (fallback.timerMsg.isNotEmpty() && fallback.timerMsg != StringDecoder.decode(byteArrayOf(), ByteKeys.key)) {
                    // 仅访问配置，未初始化时抛出异常
                    AdConfigHolder.sConfig
                }
                // Units are preloaded on the fallback presenter before consent is requested.
                // Success uses tag 0 and failure uses tag 17.
                FallbackAdPresenter.preloadUnits(fallback)
                builder.setTagForUnderAgeOfConsent(false)
                val parameters = builder.build()
                ConsentManager.requestConsent(
                    fallback.activity,
                    parameters,
                    ConsentSuccessCallback(0),
                    ConsentFailureCallback(fallback, 17)
                )
            }
        }

        // Reached only after the chosen branch has started its presenter, so the guard at the top
        // ends any further attempts.
        controller.loadDone = true
        controller.loadInProgress = false
    }

    override fun onPause(owner: LifecycleOwner) {
        if (AdManager.canShowSplash) {
            if (primaryLoader != null) {
                // 仅访问配置，未初始化时抛出异常
                AdConfigHolder.sConfig
            }
        } else if (fallbackLoader != null) {
            AdConfigHolder.sConfig
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The presenter is chosen by the current canShowSplash, not by the branch that ran in
        // tryLoad. Ticking a presenter that was never built does nothing, because of the safe
        // calls.
        if (AdManager.canShowSplash) primaryLoader?.onTick() else fallbackLoader?.let { FallbackAdPresenter.tick(it) }
    }

    /**
     * Usually returns at once, because the init call has already completed a load.
     */
    override fun onStart(owner: LifecycleOwner) = tryLoad(this)

    /**
     * 解析广告位对应的上报类型
     */
    fun resolvePlacementType(): String {
        // The first matching branch wins. A null placement falls through to the last branch,
        // because isNullOrEmpty is true for null.
        return when {
            placement == StringDecoder.decode(byteArrayOf(92), ByteKeys.key) -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            placement == StringDecoder.decode(byteArrayOf(), ByteKeys.key) -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            !placement.isNullOrEmpty() -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            else -> StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        }
    }
}
