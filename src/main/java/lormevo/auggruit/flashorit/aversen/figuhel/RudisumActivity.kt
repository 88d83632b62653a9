/*
 * Shows a panel screen with a titled top bar and three clickable views, and keeps a static
 * reference to the live instance. onSetup publishes that instance and registers a back-press
 * handler, and onDestroy clears the reference. The resume hook shows a loading overlay and
 * requests an interstitial into imageLeft, passing LoadingCallback the same three views the
 * overlay was given.
 */
package lormevo.auggruit.flashorit.aversen.figuhel

import app.analytics.EventLogger
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ScreenLauncher
import com.hjmobigps.location.R
import app.ui4.ActionClickListener as PanelClickListener
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import ui.listeners.LoadingCallback
import keys.ByteKeys
import lazyinit.LazyFactory
import app.location.LoadingOverlay
import app.handlers.BackPressCallback as BackPressHandler
import strings.StringDecoder
import ad.display.ActionDispatcher as BindingInitializer
import ad.display.AdLauncher
import app.binding.PanelStackBinding

class RudisumActivity : DameouslActivity() {

    companion object {
        @JvmField
        var instance: RudisumActivity? = null

        init {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }

        @JvmField
        val LAUNCHER = ScreenLauncher(5)
    }

    // ========== ViewBinding ==========
    val bindingHolder = LazyFactory.create(BindingInitializer(this, 14))
    override fun getBinding(): PanelStackBinding = bindingHolder.value as PanelStackBinding

    override fun initViews() {
        super.initViews()
        // 上报页面事件
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        // 设置页面顶部标题
        (binding.frameTop.tvTitle as AppCompatTextView).text = getString(R.string.eletio)
        // 设置按钮点击
        (binding.frameTop.btnBack as AppCompatImageView).setOnClickListener(PanelClickListener(this, 0))
        binding.imageTop.setOnClickListener(PanelClickListener(this, 1))
        binding.animation.setOnClickListener(PanelClickListener(this, 2))
    }

    override fun onSetup() {
        instance = this
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared after super.onDestroy, so the static reference no longer points at
        // the destroyed activity.
        instance = null
    }

    override fun onResumeHook() {
        // 显示加载层并加载广告
        val adContainer = binding.imageLeft
        val layout = binding.titleText
        val lottie = binding.loadingAnimation
        // imageLeft, titleText and loadingAnimation are passed in the same order to the overlay
        // and to LoadingCallback, so the callback works on the views the overlay used.
        LoadingOverlay.showLoading(adContainer, layout, lottie)
        AdLauncher.showInterstitial(
            this,
            adContainer,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            LoadingCallback(adContainer, layout, lottie, 2)
        )
    }

    override fun onResume() {
        super.onResume()
        // Adds one on every onResume, including the first.
        resumeCount += 1L
    }
}
