/*
 * Shows a two-column grid of locale entries loaded by the view model, along with a looping
 * animation, a time label and an avatar button. The fromLink intent flag, read in onSetup, decides
 * whether the avatar is visible, whether a back-press callback is added and whether a resume event
 * is logged. The same flag is also passed to loadLanguages. Each resume hook shows a loading
 * overlay, logs two events and then takes one of three ad paths, depending on whether ads and
 * consent are allowed.
 */
package lormevo.auggruit.flashorit.aversen.trinkcho.alleien

import ad.display.ActionDispatcher
import ad.display.AdLauncher
import ad.display.AdManager
import ad.display.AdShowAction
import app.analytics.EventLogger
import app.util3.SwitchLambda
import ui.listeners.BackPressCallback as BackCallback
import strings.StringDecoder
import app.binding.ChatListBinding
import ui.click.DialogClickListener
import dimens.DimensionUtil as DisplayUtils
import app.ads6.AdManager as InterstitialAds
import keys.ByteKeys
import app.ui5.GridSpacingDecoration
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import app.locale.ScreenViewModel
import app.map.ObserverAdapter
import app.location.LoadingOverlay
import app.settings.SettingsStore
import app.launcher.ActivityLauncher
import startup.ConsentManager
import app.ads5.InfurrenModeRunnable
import app.setup.ActivityTaskLambda

import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R

import lormevo.auggruit.flashorit.aversen.trinkcho.Invocrack
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InfurrenActivity : DameouslActivity() {

    val bindingLazy: LazyHolder = LazyFactory.create(ActivityTaskLambda(this, 0))

    private val viewModel: ScreenViewModel by viewModels()

    override fun getBinding(): ChatListBinding {
        return bindingLazy.value as ChatListBinding
    }

    override fun onSetup() {
        // An absent extra counts as false, which hides the avatar and adds the back callback in
        // initViews.
        fromLink = intent.getBooleanExtra(EXTRA_FLAG, false)
    }

    override fun onPostInit() {
        getBinding().apply {
            titleText.text = getString(R.string.conveasti)
        }
    }

    override fun initViews() {
        super.initViews()
        AdLauncher.preloadAds(this)
        getBinding().timeText.run {
            CommonHelpers.onClickDebounced(this, ActivityTaskLambda(this@InfurrenActivity, 2))
        }
        adapter = Invocrack(R.layout.peativ, arrayListOf())
        getBinding().messageList.run {
            // The grid has two columns, and the two spacing values are converted from 4 dp and 6
            // dp to pixels before being passed in.
            layoutManager = GridLayoutManager(this@InfurrenActivity, 2)
            addItemDecoration(GridSpacingDecoration(DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(6f), 2))
            adapter = this@InfurrenActivity.adapter
        }
        // The view model and the flag are copied into locals first, so the coroutine uses the
        // values they hold at launch time.
        val model = viewModel
        val linked = fromLink
        // The load runs on the IO dispatcher in the view model's scope, and its results arrive
        // through the observer that onLateSetup registers.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.loadLanguages(linked)
        }
        getBinding().firstAnimation.run {
            // Stopping the animation and dropping old listeners first keeps a replay from stacking
            // on an earlier run.
            cancelAnimation()
            removeAllAnimatorListeners()
            loop(true)
            // A repeat count of -1 makes the animation repeat without end.
            repeatCount = -1
            // setAnimation is skipped when the decoded name is empty, so playAnimation then runs
            // with whatever composition the view already holds.
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).takeIf { it.isNotEmpty() }?.let { setAnimation(it) }
            playAnimation()
        }
        // post queues the runnable on the view's message queue, so it runs after initViews has
        // returned.
        getBinding().timeText.post(InfurrenModeRunnable(this, 1))
        getBinding().avatarImage.run {
            visibility = if (!fromLink) View.GONE else View.VISIBLE
            setOnClickListener(DialogClickListener(this@InfurrenActivity, 10))
        }
        // The back callback is registered enabled and only for non-link launches. Link launches
        // keep the default back handling.
        if (!fromLink) {
            onBackPressedDispatcher.addCallback(this, BackCallback(true, 3))
        }
    }

    /**
     * This flag starts false at construction and is set in onSetup from EXTRA_FLAG.
     */
    var fromLink = false
    lateinit var adapter: Invocrack

    override fun onResumeHook() {
        getBinding().actionFrame.visibility = View.VISIBLE
        LoadingOverlay.showLoading(
            getBinding().bodyFrame,
            getBinding().actionFrame,
            getBinding().secondAnimation
        )
        val container = getBinding().bodyFrame
        // One close action is shared by every ad path, and each AdShowAction wraps it in its own
        // lambda.
        val onClosed = ActivityTaskLambda(this, 1)
        val vessel = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        // Both events use the same decoded vessel value that is passed to the ad actions.
        EventLogger.logPair(vessel, EventLogger.DEFAULT_LABEL)
        EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), vessel)
        // If ads are not allowed here, the fallback shows a consent dialog with an ad action built
        // with 1 instead of 0 as its last argument.
        if (AdManager.isAdAllowed()) {
            val showAd = AdShowAction(this, container, vessel, { onClosed() }, 0)
            // Shows the ad right away when consent allows it, otherwise asks for consent first
            if (ConsentManager.isAllowed(
                    ConsentManager.status(),
                    ConsentManager.level(),
                    SettingsStore.read(SettingsStore.store)
                )
            ) {
                showAd.invoke()
            } else {
                // The ad action is wrapped in a dispatcher so that it runs only as part of the
                // consent request flow.
                ConsentManager.requestConsent(this, false, ActionDispatcher(showAd, 1))
            }
        } else {
            InterstitialAds.showConsentDialog(this, AdShowAction(this, container, vessel, { onClosed() }, 1))
        }
    }
    override fun onLateSetup() {
        viewModel.resultLiveData.observe(this, ObserverAdapter(SwitchLambda(this, 27), '\u0000'))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation is cleared after super.onDestroy, while the lazily created binding is
        // still reachable.
        getBinding().firstAnimation.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        // startTime is raised on every onResume, including the first one.
        startTime++
        if (!fromLink) {
            // This event is logged on every resume, but only for launches that did not come from a
            // link.
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        }
    }

    companion object {
        @JvmField
        val launcher = ActivityLauncher

        @JvmField
        val EXTRA_FLAG: String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
    }
}
