/*
 * Runs a screen whose subtitle shows a text saved in preferences, or a fallback string plus a
 * background fetch when nothing is saved. The view model is created lazily, and both the activity
 * and its companion reach it through the same lazy holder, so both get one instance. A single
 * MultiLayoutDialog is created on first need and reused after that. Each call to onResumeHook
 * shows a loading overlay and then an ad or one of four fallback layouts. Sharing builds a message
 * from the subtitle and a download URL.
 */
package lormevo.auggruit.flashorit.aversen.coopform.tabars

import lazyinit.LazyFactory
import keys.ByteKeys
import strings.decode
import ad.display.ActionDispatcher
import ad.display.AdLauncher
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.OnboardingDialog
import app.analytics.EventLogger
import app.api.ApiClient
import app.binding.ListItemBinding
import app.compat.AppUtils
import app.handlers.ActivityClickListener
import app.handlers.BackPressCallback
import handlers.FetchCallback
import app.handlers.LaunffeScreenAction
import app.location.LoadingOverlay
import app.location.PrefsHelper
import app.map.ObserverAdapter
import app.util3.SwitchLambda
import viewmodel.SettingsViewModel
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunffeActivity : DameouslActivity() {

    /**
     * The binding is built lazily from a LaunffeScreenAction and cast on every getBinding call, so
     * the factory's result must be a ListItemBinding or the first access throws
     * ClassCastException.
     */
    val bindingLazy = LazyFactory.create(LaunffeScreenAction(this, 0x0))
    override fun getBinding() = bindingLazy.value as ListItemBinding
    /** The screen's view model, read by the code dialog's submit step (app.ui2.ClickHandler). */
    val viewModelLazy: Lazy<SettingsViewModel> = viewModels()
    /**
     * Delegating to viewModelLazy rather than calling viewModels() again keeps this property and
     * onInputSubmitted on the same instance.
     */
    private val viewModel: SettingsViewModel by viewModelLazy
    var dialog: MultiLayoutDialog? = null
    var tracker: OnboardingDialog? = null
    var progressDialog: MultiLayoutDialog? = null

    companion object {
        const val defaultCode = 0

        /** The code dialog's submit step (app.ui2.ClickHandler) readies the screen's view model first. */
        @JvmStatic
        fun onInputSubmitted(activity: LaunffeActivity): SettingsViewModel = activity.viewModelLazy.value

        // Shows the dialog only once, remembering that in the preferences.
        @JvmStatic
        fun ensurePermission(activity: LaunffeActivity) {
            // The flag is stored before showDialog runs, so a later failure while showing still
            // counts as the one showing; passing true attaches a LaunffeScreenAction as the
            // dialog's extra.
            val shared = PrefsHelper.getBoolean(activity, byteArrayOf().decode(ByteKeys.key), false)
            if (!shared) {
                PrefsHelper.putBoolean(activity, byteArrayOf().decode(ByteKeys.key), true)
                activity.showDialog(true)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        EventLogger.logEvent(byteArrayOf().decode(ByteKeys.key))
        val path = PrefsHelper.getString(this, byteArrayOf().decode(ByteKeys.key), "")
        // An empty saved value selects R.string.attecien, and only that case starts the fetch
        // below.
        binding.subtitleText.text = path.ifEmpty { getString(R.string.attecien) }
        if (path.isEmpty()) {
            ApiClient.launchInScope(FetchCallback(this, 0x0))
        }
        // Icon and title share one listener class, told apart by its second argument.
        binding.icon.setOnClickListener(ActivityClickListener(this, 0x0))
        binding.titleText.setOnClickListener(ActivityClickListener(this, 0x1))
        lifecycleScope.launch(Dispatchers.IO) {
        }
        // Registering with the activity as LifecycleOwner removes the callback once the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0x0))
    }

    override fun onResumeHook() {
        val b = binding
        LoadingOverlay.showLoading(b.footer, b.actionsFrame, b.animation)
        val sim = byteArrayOf().decode(ByteKeys.key)
        AdLauncher.showAdOrFallback(
            this, b.footer, sim,
            R.layout.invhide, R.layout.wilden,
            R.layout.outwntin, R.layout.grativ,
            ActionDispatcher(b, 0x6)
        )
    }

    /**
     * The dialog is built only on the first call, and every call resets extra, so showDialog(true)
     * followed by showDialog(false) shows the same dialog with extra cleared to null.
     */
    fun showDialog(flag: Boolean) {
        dialog = dialog ?: MultiLayoutDialog(
            0x4, this, false
        )
        dialog?.apply {
            extra = if (flag) LaunffeScreenAction(this@LaunffeActivity, 0x1) else null
            show()
        }
    }

    fun shareDownloadLink() {
        val name = binding.subtitleText.text.toString()
        // The download URL template takes one format argument, and the result fills the second
        // slot of R.string.abhorcop after the subtitle text.
        val dl = getString(R.string.phtkr_download_url, byteArrayOf().decode(ByteKeys.key))
        val msg = getString(R.string.abhorcop, name, dl)
        // Each case-sensitive occurrence of the marker string becomes a newline before the text is
        // shared.
        com.bumptech.glide.CommonHelpers.shareText(this, msg.replace(byteArrayOf().decode(ByteKeys.key), "\n", false))
    }

    /** The code dialog's answer (app.ui2.ClickHandler posts it to the view model) as a toast. */
    override fun onLateSetup() = viewModel.resultState.observe(this, ObserverAdapter(SwitchLambda(this, 10)))

    /**
     * Both casts throw if the chooser's views are not a text view and an image view.
     */
    override fun onPostInit() {
        binding.chooser.apply {
            (activatedIds as AppCompatTextView).setText(getString(R.string.enabllog))
            (controlNormalIds as AppCompatImageView).setOnClickListener(ActivityClickListener(this@LaunffeActivity, 0x2))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields are nullable and passed as they are.
        AppUtils.dismissDialogSafely(this, tracker)
        AppUtils.dismissDialogSafely(this, dialog)
    }

    override fun onResume() {
        super.onResume()
        // Increments startTime, which this class does not declare, once per resume.
        startTime++
    }
}
