/*
 * Shows a centered dialog with two labels built from HTML string resources, where some fragments
 * are wrapped in one shared color, and an icon and a description view that both send clicks to
 * InfoClickListener. The binding is created lazily and read through binding.value both by
 * createBinding and by onSetupDialog. show and dismiss share the dismissed flag: show clears it
 * only when it finds a host Activity that is not finishing or destroyed, and dismiss acts once per
 * show.
 */
package app.ads.ui

import android.app.Activity
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.BaseBindingDialog
import app.binding.LabelPairBinding
import ad.display.ActionDispatcher
import com.hjmobigps.location.R
import app.ads.sync.ActivityFinder
import dimens.DimensionUtil
import app.location.DateFormatHelper
import keys.ByteKeys as DecoderKey
import androidx.viewbinding.ViewBinding as LayoutBinding
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import app.runtime.BytesEncoder as ScreenMetrics
import strings.StringDecoder
import app.ads.ui.DialogClickListener as InfoClickListener

class HtmlInfoDialog(
    activity: Activity,
    @JvmField val listener: ActionDispatcher
) : BaseBindingDialog(activity) {

    /**
     * Set by the first dismiss after a show so that later dismiss calls return early, and cleared
     * again by show.
     */
    var dismissed = false

    /**
     * Looks for the host Activity in three steps: the owner Activity if one is set, then whatever
     * ActivityFinder derives from the context, then the context itself if it is an Activity.
     * Returns null when all three fail.
     */
    fun resolveActivity(): Activity? {
        val owner = ownerActivity
        if (owner != null) return owner

        val ctx = context
        val ctxActivity = ActivityFinder.findActivity(ctx)
        if (ctxActivity != null) return ctxActivity

        return if (ctx is Activity) ctx else null
    }

    /**
     * Built lazily by LazyFactory from an ActionDispatcher given code 25, and its value is cast to
     * LabelPairBinding wherever it is read.
     */
    private val binding: LazyHolder =
        LazyFactory.create(ActionDispatcher(this, 25))

    /**
     * Takes the screen width minus 16dp of margin. If 16dp converts to 48 px on a 1080 px screen,
     * the width is 1032.
     */
    override fun getDialogWidth(): Int =
        ScreenMetrics.screenWidth() - DimensionUtil.dpToPx(16f)

    override fun getGravity(): Int = Gravity.CENTER

    override fun createBinding(): LayoutBinding = binding.value as LabelPairBinding

    override fun onSetupDialog() {
        setCanceledOnTouchOutside(false)

        // The single decoded color is passed to every wrapWithColor call below, so all highlighted
        // fragments share it.
        val colorKeys = byteArrayOf()
        val linkColor = StringDecoder.decode(colorKeys, DecoderKey.KEY)

        (binding.value as LabelPairBinding).apply {
            val downloadText = context.getString(R.string.insraz)
            // The template gets three colored arguments in order. The app name has ">" appended
            // before wrapping, so that character is colored too.
            val htmlTemplate = context.getString(
                R.string.sinirony,
                DateFormatHelper.wrapWithColor(context.getString(R.string.nucltia), linkColor),
                DateFormatHelper.wrapWithColor(context.getString(R.string.app_name) + ">", linkColor),
                DateFormatHelper.wrapWithColor(context.getString(R.string.slastio), linkColor)
            )
            firstLabel.text = Html.fromHtml(htmlTemplate)
            secondLabel.text = Html.fromHtml(context.getString(R.string.upprato, DateFormatHelper.wrapWithColor(downloadText, linkColor)))
            // Both views use the same listener class and are told apart only by the second
            // argument, 0 or 1.
            iconImage.setOnClickListener(InfoClickListener(this@HtmlInfoDialog, 0))
            descriptionText.setOnClickListener(InfoClickListener(this@HtmlInfoDialog, 1))
        }
    }

    override fun dismiss() {
        if (dismissed) return
        dismissed = true
        super.dismiss()
    }

    override fun show() {
        val safeActivity = resolveActivity()
        // Skips showing when no host Activity is found or the one found is finishing or destroyed,
        // because a dialog window cannot attach to such an Activity. In that case dismissed keeps
        // its old value.
        if (safeActivity == null || safeActivity.isFinishing || safeActivity.isDestroyed) {
            return
        }

        dismissed = false
        super.show()
    }
}
