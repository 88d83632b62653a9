/*
 * Shows a screen whose input field is prefilled with a saved device name, or with the device model
 * when nothing is saved. The submit button and back press are handed to dispatcher objects, and a
 * page event is logged once per activity instance. While a native ad loads, a loading overlay
 * covers the field frame, bottom frame and animation view, and a LoadingCallback gets the same
 * three views.
 */
package lormevo.auggruit.flashorit.aversen.minurc

import ad.display.ActionDispatcher
import ad.display.AdLauncher
import android.os.Build
import androidx.activity.viewModels
import app.analytics.EventLogger
import app.binding.ButtonFormBinding
import keys.ByteKeys
import app.location.LoadingOverlay
import app.location.PrefsHelper
import strings.StringDecoder
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import ui.listeners.ActivityViewModel
import ui.listeners.BackPressCallback
import ui.listeners.ClickDispatcher
import ui.listeners.LoadingCallback

class AcceettlActivity : DameouslActivity() {

    /**
     * The binding is built on first access by the ActionDispatcher initializer; getBinding casts
     * it, so any other binding type throws ClassCastException.
     */
    @JvmField
    val bindingLazy = lazy(ActionDispatcher(this, 4))
    private val viewModel by viewModels<ActivityViewModel>()
    /**
     * pageLoaded is a plain field, so it starts false in each new instance, and repeated initViews
     * calls on one instance log the event only once.
     */
    @JvmField
    var pageLoaded: Boolean = false

    override fun getBinding(): ButtonFormBinding
        = bindingLazy.value as ButtonFormBinding

    override fun initViews() {
        super.initViews()
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 0))

        var deviceName = PrefsHelper.getString(this, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), "")
        if (deviceName.isEmpty()) {
            // Fall back to the device model when nothing was saved yet
            deviceName = try {
                // If reading the model throws, the catch yields the same decoded default as the
                // null case.
                Build.MODEL ?: StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            }
        }
        binding.inputField.apply {
            setText(deviceName)
            // The cursor goes after the last character, so typing appends to the prefilled name.
            setSelection(deviceName.length)
        }

        binding.submitButton.setOnClickListener(ClickDispatcher(this, 0))

        if (!pageLoaded) {
            pageLoaded = true
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        }
    }

    override fun loadNativeAd() {
        // The overlay is shown before the ad request, so the frames stay covered while the request
        // runs.
        LoadingOverlay.showLoading(
            binding.fieldFrame,
            binding.bottomFrame,
            binding.loadingAnimation
        )
        val loadingCallback = LoadingCallback(
            binding.fieldFrame,
            binding.bottomFrame,
            binding.loadingAnimation,
            0
        )
        // Four layout resources and the callback are passed along; AdLauncher decides which layout
        // is used and when the callback runs.
        AdLauncher.showAdOrFallback(
            this, binding.fieldFrame,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            R.layout.hithyabl,
            R.layout.plotmen,
            R.layout.shotenan,
            R.layout.overgnten,
            loadingCallback
        )
    }

    companion object {
        const val defaultMode = 0
    }
}
