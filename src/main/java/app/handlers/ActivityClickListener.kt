/*
 * Handles clicks on views of a LaunffeActivity, with the branch fixed by the actionId given at
 * construction. Action 0 opens the activity's dialog. Action 1 builds a share message from the
 * subtitle text, copies it to the clipboard, and then either shares the link directly or shows a
 * one-time dialog. Any other value is treated as a back press.
 */
package app.handlers

import android.view.View
import app.analytics.EventLogger
import strings.StringDecoder
import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.holder.ActivityHolder
import keys.ByteKeys
import app.location.PrefsHelper
import app.ads.ui.MultiLayoutDialog

/**
 * actionId is read only in onClick, and every value other than 0 and 1 falls through to the
 * back-press branch.
 */
class ActivityClickListener(val activity: LaunffeActivity, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                activity.showDialog(false)
            }

            1 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                val statusText = activity.binding.subtitleText.text.toString()
                val string = activity.getString(R.string.attecien)

                // If the subtitle still equals the R.string.attecien text, nothing is copied or
                // shared, and only the first event above is logged.
                if (statusText != string) {
                    val downloadUrl = activity.getString(R.string.phtkr_download_url, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    val shareText = activity.getString(R.string.abhorcop, statusText, downloadUrl)

                    // The replace is case-sensitive (ignoreCase false) and turns every occurrence
                    // of the decoded marker into a line break before the text is copied.
                    val statsText = shareText.replace(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), "\n", false)
                    CommonHelpers.copyToClipboard(activity, statsText)
                    EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    DameouslActivity.showToastResource(activity, R.string.profeswell)

                    // The dialog is shown only the first time; afterwards the link is shared directly
                    if (PrefsHelper.getBoolean(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), false)) {
                        activity.shareDownloadLink()
                    } else {
                        // The flag is stored before the dialog is shown, so the next click takes
                        // the direct share path even if this dialog is dismissed.
                        PrefsHelper.putBoolean(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), true)
                        // The dialog is created lazily and kept on the activity, and an existing
                        // instance is reused unchanged.
                        if (activity.progressDialog == null) {
                            val callback = ActivityHolder(activity, 7)
                            activity.progressDialog = MultiLayoutDialog(5, activity, false).also { it.extra = callback }
                        }
                        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                        activity.progressDialog?.show()
                    }
                }
            }

            else -> {
                // The press goes through the activity's OnBackPressedDispatcher, so enabled
                // callbacks registered there get it before default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
