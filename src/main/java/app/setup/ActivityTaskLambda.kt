/*
 * Runs one of three activity tasks, picked by the caseIndex given at construction. Case 0 inflates
 * a layout and returns a ChatListBinding over its views. Case 1 hides the loading overlay. Every
 * other index applies the chosen locale and, unless the activity was opened from a link, moves on
 * to GuaraudgActivity. All cases read or change state held by the passed InfurrenActivity, such as
 * its binding, adapter data, intent and fromLink flag.
 */
package app.setup

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogger
import app.binding.ChatListBinding
import app.resources.AppResources
import app.views.ViewFinder
import keys.ByteKeys
import app.location.LoadingOverlay
import app.location.LocationPermissions
import app.model.IntentExtras
import app.notice.OngoingNotification
import strings.StringDecoder
import app.ui5.LocaleItem
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

/**
 * Implements a no-argument function returning Any, so callers must cast the result: case 0 returns
 * a ChatListBinding and the other cases return Unit.
 */
class ActivityTaskLambda(
    val activity: InfurrenActivity,
    val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // Inflates the layout and binds it, failing on the first required view that is missing.
                val rootView = activity.layoutInflater.inflate(R.layout.autopai, null, false)
                // missingId is set to each id just before its lookup, so when a lookup returns
                // null the id left here is the one that failed; e.g. if contrlusiv is found but
                // dashboard_textview_clickable is not, missingId stays
                // dashboard_textview_clickable.
                var missingId = R.id.appcompattextview_inner
                // This view and dashboard_textview_clickable are only checked for presence and are
                // not passed to the binding.
                if (ViewFinder.findChildView(R.id.appcompattextview_inner, rootView) as AppCompatTextView? != null) {
                    missingId = R.id.contrlusiv
                    val contrlusiv = ViewFinder.findChildView(R.id.contrlusiv, rootView) as FrameLayout?
                    if (contrlusiv != null) {
                        missingId = R.id.dashboard_textview_clickable
                        if (ViewFinder.findChildView(R.id.dashboard_textview_clickable, rootView) as TextView? != null) {
                            missingId = R.id.deplerenc
                            val deplerenc = ViewFinder.findChildView(R.id.deplerenc, rootView) as FrameLayout?
                            if (deplerenc != null) {
                                missingId = R.id.extrtivat
                                val extrtivat = ViewFinder.findChildView(R.id.extrtivat, rootView) as LottieAnimationView?
                                if (extrtivat != null) {
                                    missingId = R.id.flatruc
                                    val flatruc = ViewFinder.findChildView(R.id.flatruc, rootView) as LottieAnimationView?
                                    if (flatruc != null) {
                                        missingId = R.id.grabstark
                                        val grabstark = ViewFinder.findChildView(R.id.grabstark, rootView) as AppCompatTextView?
                                        if (grabstark != null) {
                                            missingId = R.id.manega
                                            val manega = ViewFinder.findChildView(R.id.manega, rootView) as RecyclerView?
                                            if (manega != null) {
                                                missingId = R.id.meanessay
                                                val meanessay = ViewFinder.findChildView(R.id.meanessay, rootView) as ImageView?
                                                if (meanessay != null) {
                                                    missingId = R.id.percteu
                                                    val percteu = ViewFinder.findChildView(R.id.percteu, rootView) as FrameLayout?
                                                    if (percteu != null) {
                                                        missingId = R.id.regller
                                                        val regller = ViewFinder.findChildView(R.id.regller, rootView) as AppCompatTextView?
                                                        if (regller != null) {
                                                            missingId = R.id.undeiou
                                                            val undeiou = ViewFinder.findChildView(R.id.undeiou, rootView) as FrameLayout?
                                                            if (undeiou != null) {
                                                                // Reached only when all twelve lookups succeed; the
                                                                // root cast throws ClassCastException if the
                                                                // layout's top view is not a ConstraintLayout.
                                                                return ChatListBinding(
                                                                    rootView as ConstraintLayout,
                                                                    contrlusiv, deplerenc, extrtivat, flatruc, grabstark, manega,
                                                                    meanessay, percteu, regller, undeiou,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the failed id into its full resource name, so the thrown message names the
                // missing view.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
            }
            1 -> {
                // Hides the loading overlay using the body frame, action frame and second
                // animation from the activity binding; the case then returns Unit.
                LoadingOverlay.hideLoading(
                    activity.binding.bodyFrame,
                    activity.binding.actionFrame,
                    activity.binding.secondAnimation,
                )
                Unit
            }
            else -> {
                // Picks the item flagged selected and falls back to the first item. Every element
                // checked is cast to LocaleItem, so data holding another type throws
                // ClassCastException. With empty data, selected is null and the locale steps are
                // skipped.
                val data = activity.adapter.data
                val selected = (data.firstOrNull { (it as LocaleItem).selected } as LocaleItem?)
                    ?: data.getOrNull(0) as LocaleItem?
                selected?.let {
                    // When opened from a link, the locale is applied with true and this activity
                    // stays open; otherwise it is applied with false and control passes to
                    // GuaraudgActivity.
                    if (activity.fromLink) {
                        AppResources.applyLocale(activity, it.lang, it.country, true)
                    } else {
                        // Logs an event before the locale is applied.
                        EventLogger.log(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                        AppResources.applyLocale(activity, it.lang, it.country, false)
                        val intentt = activity.intent
                        // Starts GuaraudgActivity as a new task, carrying over the extras of the
                        // intent that opened this activity when there is one.
                        Intent(activity, GuaraudgActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            if (intentt != null) IntentExtras.copyExtras(intentt, this)
                        }.let { activity.startActivity(it) }
                        // Closes this activity once the next one has been started.
                        activity.finish()
                    }
                    // Runs after either branch, but only when notification permission is granted.
                    if (LocationPermissions.isNotificationGranted(activity)) {
                        OngoingNotification.checkActive(true)
                    }
                }
                // Clears the second animation even when no locale item was found.
                activity.binding.secondAnimation.clearAnimation()
                Unit
            }
        }
    }
}
