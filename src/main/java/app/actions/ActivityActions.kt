/*
 * Runs one numbered action for a HumgetatActivity when it is called as a no-argument function, so
 * a single class can serve as many click or callback handlers. The number fixed at construction
 * picks a when-branch. Most branches log an event through EventLogger and then open a screen, show
 * a dialog or panel, or hand control to AdManager along with a follow-up object. Action 4 builds a
 * deferred request and either runs it at once or routes it through a PromoDialog, depending on a
 * stored preference. Action 11 inflates a layout, checks for each expected child view and returns
 * a ProfileBinding, or throws if a child is missing. Action 10 only hides a loading overlay.
 */
package app.actions

import ad.display.AdManager
import app.analytics.EventLogger
import app.binding.ProfileBinding
import app.util3.DeferredAction
import app.ui.dialog.PromoDialog
import app.handlers.ActivityLauncher
import app.handlers.ActivityStarter
import handlers.PromptResultAction
import keys.ByteKeys
import app.ui6.LayoutBinding
import app.location.BooleanCallbackInvoker
import app.location.Constants
import app.location.LoadingOverlay
import app.location.LocationPermissions
import app.location.PrefsHelper
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity.Companion.showPanelDefault
import strings.StringDecoder
import app.views.ViewFinder as ViewLookup
import app.widget.WidgetContentProvider
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ScreenLauncher
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.assimtio.RankunionActivity
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

/**
 * Runs one of the [HumgetatActivity] actions selected by [action]. Action 11 returns the
 * inflated [ProfileBinding]; every other action returns [Unit].
 */
class ActivityActions(
    @JvmField val activity: HumgetatActivity,
    @JvmField val action: Int
) : Function0<Any> {

    /**
     * Because the class implements Function0, an instance can be passed wherever a () -> Any is
     * expected. Nothing guards against repeat calls, so each call runs the chosen branch again,
     * logging and launching a second time. The return type is Any only so that action 11 can
     * return its binding. Action 11 never reaches the final return Unit, because it either returns
     * the binding or throws.
     */
    override fun invoke(): Any {
        // Only the values 0 through 14 have their own branch. Any other value, negatives included,
        // falls to the last branch, which opens RankunionActivity.
        when (action) {
            0 -> {
                // Each logging branch decodes its event name from a byte array with the shared
                // ByteKeys.KEY just before logging. The event is therefore recorded before the
                // screen-opening call runs, and it stays logged even if that call throws.
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                // ScreenLauncher gets the activity itself as the host. Nothing is returned or
                // awaited, so this branch ends as soon as the call returns.
                ScreenLauncher.openPhoneLocator(activity)
            }
            1 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                // Action 14 makes the same two kinds of calls, logging and then openHelpHub. Any
                // change to how this screen opens should be made in both branches.
                ScreenLauncher.openHelpHub(activity)
            }
            2 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                // LocationPermissions shows the dialog with the activity as its host. No result is
                // handled in this branch, so any follow-up after the user answers belongs to that
                // helper.
                LocationPermissions.showPermissionDialog(activity)
            }
            3 -> {
                val bytes2 = byteArrayOf()
                val key2 = ByteKeys.KEY
                EventLogger.logEvent(StringDecoder.decode(bytes2, key2))
                // The Intent names UntrersioActivity explicitly, so it resolves to that class
                // within the app without any intent-filter matching.
                val intent = Intent(activity, UntrersioActivity::class.java)
                // setFlags replaces every flag already on the Intent with FLAG_ACTIVITY_NEW_TASK.
                // Depending on its task affinity, the target may then start in its own task
                // instead of stacking on this activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            4 -> {
                val bytes2 = byteArrayOf()
                val key2 = ByteKeys.KEY
                EventLogger.logEvent(StringDecoder.decode(bytes2, key2))
                // This one callback object goes to the deferred request and, on the dialog path,
                // also to the result action. Both paths share it, so a change to it affects both.
                val callback = ActivityCallback(activity, 1)
                // Without the permission, the request runs directly or, when the stored flag is set, after a dialog.
                if (!LocationPermissions.isNotificationGranted(activity)) {
                    // The request is built before the preference check so that both paths share
                    // one object. It is invoked directly only on the non-dialog path. On the
                    // dialog path it is handed to PromptResultAction instead.
                    val request = DeferredAction(3, activity, callback)
                    // The preference is read through the application context, not the activity,
                    // and defaults to false. If the key has never been stored, control goes to the
                    // direct path and the request runs at once with no dialog.
                    if (PrefsHelper.getBoolean(Constants.application(), Constants.PROMPT_KEY, false)) {
                        StringDecoder.decode(byteArrayOf(), key2)
                        StringDecoder.decode(byteArrayOf(), key2)
                        // This two-string event is logged only on the dialog path, before the
                        // dialog appears. It records that the prompt was shown, whatever the user
                        // then picks.
                        EventLogger.logEventValue(
                            StringDecoder.decode(byteArrayOf(), key2),
                            StringDecoder.decode(byteArrayOf(), key2)
                        )
                        // Both dialog outcomes share this single object, which holds the request
                        // and the callback. What each outcome does with them is decided inside
                        // PromptResultAction, from selector 5 and the numbers passed to the
                        // invokers below.
                        val resultAction = PromptResultAction(5, request, callback)
                        // The cast to Context only selects the PromoDialog constructor. It always
                        // succeeds, because every Activity is a Context.
                        val dialog = PromoDialog(activity as android.content.Context)
                        // The confirm and dismiss handlers wrap the same resultAction and differ
                        // only in the number given to BooleanCallbackInvoker: 0 here and 1 for
                        // dismiss.
                        dialog.onConfirm = BooleanCallbackInvoker(resultAction, 0)
                        dialog.onDismiss = BooleanCallbackInvoker(resultAction, 1)
                        // Both handlers are assigned before show(), so they are in place by the
                        // time the user can act on the dialog.
                        dialog.show()
                    } else {
                        StringDecoder.decode(byteArrayOf(), key2)
                        StringDecoder.decode(byteArrayOf(), key2)
                        // Direct path: the request's invoke() is called synchronously here, with
                        // no user confirmation in between.
                        request.invoke()
                    }
                }
            }
            5 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                // The activity is passed as the host for the panel. This branch neither waits for
                // nor receives any result.
                WidgetContentProvider.showMainPanel(activity)
            }
            6 -> {
                val bytes2 = byteArrayOf()
                val key2 = ByteKeys.KEY
                EventLogger.logEvent(StringDecoder.decode(bytes2, key2))
                // AdManager receives the activity, a decoded string, and an ActivityStarter built
                // with 2. Whether and when that follow-up runs is up to showIfReady, so the next
                // step is tied to the ad flow rather than started directly here.
                AdManager
                    .showIfReady(
                        activity,
                        StringDecoder.decode(byteArrayOf(), key2),
                        ActivityStarter(activity, 2)
                    )
            }
            7 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                // The branch has the same shape as actions 0 and 1: log, then one ScreenLauncher
                // call with the activity. Only the target differs.
                ScreenLauncher.openAlertHistory(activity)
            }
            8 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                // Actions 8 and 9 call the same CurerneActivity companion function and differ only
                // in its second argument, 1 here and 2 below.
                CurerneActivity.showPanelDefault(activity, 1)
            }
            9 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                CurerneActivity.showPanelDefault(activity, 2)
            }
            10 -> {
                // Action 10 logs nothing. It reads three views from the activity's current binding
                // (frameRight, frameFour and animation) at call time and passes them to
                // LoadingOverlay.hideLoading.
                LoadingOverlay.hideLoading(
                    activity.binding.frameRight,
                    activity.binding.frameFour,
                    activity.binding.animation
                )
            }
            11 -> {
                // With a null parent and attachToRoot set to false, inflate returns the layout's
                // root view unattached. The root's own layout parameters from XML are not applied,
                // because no parent exists to generate them.
                val inflated = activity.layoutInflater.inflate(R.layout.vollitio, null, false)
                // Tracks the view being looked up, so a missing one can be named in the exception.
                var missingId = R.id.accorat
                // Example: if accorat and affluivel are found but comhor returns null, the nesting
                // falls through with missingId holding R.id.comhor, and the exception names that
                // view. A view of the wrong type does not reach that path. It fails earlier, with
                // a ClassCastException at its cast.
                val accorat = ViewLookup.findChild(R.id.accorat, inflated) as TextView?
                if (accorat != null) {
                    // affluivel is checked for presence but not kept. Thirteen of the thirty-two
                    // lookups work this way, so the layout must contain those views even though
                    // ProfileBinding never receives them.
                    missingId = R.id.affluivel
                    if ((ViewLookup.findChild(R.id.affluivel, inflated) as TextView?) != null) {
                        missingId = R.id.comhor
                        val comhor = ViewLookup.findChild(R.id.comhor, inflated) as FrameLayout?
                        if (comhor != null) {
                            missingId = R.id.contrlusiv
                            val contrlusiv = ViewLookup.findChild(R.id.contrlusiv, inflated) as FrameLayout?
                            if (contrlusiv != null) {
                                missingId = R.id.conven
                                if ((ViewLookup.findChild(R.id.conven, inflated) as AppCompatTextView?) != null) {
                                    missingId = R.id.deplerenc
                                    val deplerenc = ViewLookup.findChild(R.id.deplerenc, inflated) as FrameLayout?
                                    if (deplerenc != null) {
                                        missingId = R.id.devveral
                                        if ((ViewLookup.findChild(R.id.devveral, inflated) as AppCompatImageView?) != null) {
                                            missingId = R.id.doclum
                                            if ((ViewLookup.findChild(R.id.doclum, inflated) as ImageView?) != null) {
                                                missingId = R.id.entaepti
                                                if ((ViewLookup.findChild(R.id.entaepti, inflated) as AppCompatImageView?) != null) {
                                                    missingId = R.id.extranda
                                                    val extranda = ViewLookup.findChild(R.id.extranda, inflated) as LinearLayoutCompat?
                                                    if (extranda != null) {
                                                        missingId = R.id.extrtivat
                                                        val extrtivat = ViewLookup.findChild(R.id.extrtivat, inflated) as LottieAnimationView?
                                                        if (extrtivat != null) {
                                                            missingId = R.id.faitemp
                                                            if ((ViewLookup.findChild(R.id.faitemp, inflated) as AppCompatTextView?) != null) {
                                                                missingId = R.id.filter_constraint_stack
                                                                if ((ViewLookup.findChild(R.id.filter_constraint_stack, inflated) as ConstraintLayout?) != null) {
                                                                    missingId = R.id.ignresqu
                                                                    if ((ViewLookup.findChild(R.id.ignresqu, inflated) as AppCompatImageView?) != null) {
                                                                        missingId = R.id.imporus
                                                                        if ((ViewLookup.findChild(R.id.imporus, inflated) as AppCompatTextView?) != null) {
                                                                            missingId = R.id.minimques
                                                                            val minimques = ViewLookup.findChild(R.id.minimques, inflated) as FrameLayout?
                                                                            if (minimques != null) {
                                                                                missingId = R.id.niggutpu
                                                                                val niggutpu = ViewLookup.findChild(R.id.niggutpu, inflated) as TextView?
                                                                                if (niggutpu != null) {
                                                                                    missingId = R.id.outsenea
                                                                                    val outsenea = ViewLookup.findChild(R.id.outsenea, inflated) as AppCompatImageView?
                                                                                    if (outsenea != null) {
                                                                                        missingId = R.id.percteu
                                                                                        val percteu = ViewLookup.findChild(R.id.percteu, inflated) as View?
                                                                                        if (percteu != null) {
                                                                                            // percteu is not stored as a plain view. It is
                                                                                            // wrapped by LayoutBinding.bind, and ProfileBinding
                                                                                            // receives the nested binding. Any check that bind
                                                                                            // makes on the view runs here, before the remaining
                                                                                            // lookups.
                                                                                            val percteuBinding = LayoutBinding.bind(percteu)
                                                                                            missingId = R.id.polluuat
                                                                                            val polluuat = ViewLookup.findChild(R.id.polluuat, inflated) as TextView?
                                                                                            if (polluuat != null) {
                                                                                                missingId = R.id.rearvague
                                                                                                val rearvague = ViewLookup.findChild(R.id.rearvague, inflated) as TextView?
                                                                                                if (rearvague != null) {
                                                                                                    missingId = R.id.requavai
                                                                                                    if ((ViewLookup.findChild(R.id.requavai, inflated) as TextView?) != null) {
                                                                                                        missingId = R.id.rotalull
                                                                                                        val rotalull = ViewLookup.findChild(R.id.rotalull, inflated) as LinearLayoutCompat?
                                                                                                        if (rotalull != null) {
                                                                                                            missingId = R.id.seekrusad
                                                                                                            if ((ViewLookup.findChild(R.id.seekrusad, inflated) as TextView?) != null) {
                                                                                                                missingId = R.id.settings
                                                                                                                val settings = ViewLookup.findChild(R.id.settings, inflated) as FrameLayout?
                                                                                                                if (settings != null) {
                                                                                                                    missingId = R.id.stares
                                                                                                                    val stares = ViewLookup.findChild(R.id.stares, inflated) as FrameLayout?
                                                                                                                    if (stares != null) {
                                                                                                                        missingId = R.id.strarin
                                                                                                                        if ((ViewLookup.findChild(R.id.strarin, inflated) as AppCompatImageView?) != null) {
                                                                                                                            missingId = R.id.theoector
                                                                                                                            val theoector = ViewLookup.findChild(R.id.theoector, inflated) as ConstraintLayout?
                                                                                                                            if (theoector != null) {
                                                                                                                                missingId = R.id.tortianc
                                                                                                                                val tortianc = ViewLookup.findChild(R.id.tortianc, inflated) as FrameLayout?
                                                                                                                                if (tortianc != null) {
                                                                                                                                    missingId = R.id.tutorial_linearlayoutcompat_stack
                                                                                                                                    if ((ViewLookup.findChild(R.id.tutorial_linearlayoutcompat_stack, inflated) as LinearLayoutCompat?) != null) {
                                                                                                                                        missingId = R.id.undeiou
                                                                                                                                        val undeiou = ViewLookup.findChild(R.id.undeiou, inflated) as FrameLayout?
                                                                                                                                        if (undeiou != null) {
                                                                                                                                            missingId = R.id.waxaisle
                                                                                                                                            // waxaisle is the last lookup. Only when it, like
                                                                                                                                            // the 31 before it, is found does control reach the
                                                                                                                                            // return below.
                                                                                                                                            val waxaisle = ViewLookup.findChild(R.id.waxaisle, inflated) as LinearLayout?
                                                                                                                                            if (waxaisle != null) {
                                                                                                                                                // The root is cast to ConstraintLayout, so a layout
                                                                                                                                                // whose root is some other type throws
                                                                                                                                                // ClassCastException here, even after every child
                                                                                                                                                // was found. The twenty arguments are positional:
                                                                                                                                                // the root, eighteen stored views and the percteu
                                                                                                                                                // binding. Any change to ProfileBinding's parameter
                                                                                                                                                // order must be matched here.
                                                                                                                                                return ProfileBinding(
                                                                                                                                                    inflated as ConstraintLayout,
                                                                                                                                                    accorat,
                                                                                                                                                    comhor,
                                                                                                                                                    contrlusiv,
                                                                                                                                                    deplerenc,
                                                                                                                                                    extranda,
                                                                                                                                                    extrtivat,
                                                                                                                                                    minimques,
                                                                                                                                                    niggutpu,
                                                                                                                                                    outsenea,
                                                                                                                                                    percteuBinding,
                                                                                                                                                    polluuat,
                                                                                                                                                    rearvague,
                                                                                                                                                    rotalull,
                                                                                                                                                    settings,
                                                                                                                                                    stares,
                                                                                                                                                    theoector,
                                                                                                                                                    tortianc,
                                                                                                                                                    undeiou,
                                                                                                                                                    waxaisle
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the id's full "package:type/entry" name. The message can
                // therefore point to the exact child that was absent, not just a numeric id.
                val resourceName = inflated.resources.getResourceName(missingId)
                // Throwing ends the branch without a return. Callers that built the instance with
                // action 11 get either a ProfileBinding or this NullPointerException, never Unit.
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + resourceName)
            }
            12 -> {
                val bytes = byteArrayOf()
                val key = ByteKeys.KEY
                // This branch follows action 6 step for step. The only visible difference is the
                // follow-up object, an ActivityStarter built with 0 instead of 2.
                EventLogger.logEvent(StringDecoder.decode(bytes, key))
                AdManager
                    .showIfReady(
                        activity,
                        StringDecoder.decode(byteArrayOf(), key),
                        ActivityStarter(activity, 0)
                    )
            }
            13 -> {
                val bytes = byteArrayOf()
                val key = ByteKeys.KEY
                EventLogger.logEvent(StringDecoder.decode(bytes, key))
                // Action 13 passes an ActivityLauncher built with 0 instead of an ActivityStarter.
                // Otherwise its calls follow actions 6 and 12, so the follow-up again depends on
                // AdManager.showIfReady.
                AdManager
                    .showIfReady(
                        activity,
                        StringDecoder.decode(byteArrayOf(), key),
                        ActivityLauncher(activity, 0)
                    )
            }
            14 -> {
                // The calls match action 1 exactly: the event is logged, then
                // ScreenLauncher.openHelpHub runs with the activity.
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                ScreenLauncher.openHelpHub(activity)
            }
            else -> {
                val bytes2 = byteArrayOf()
                val key2 = ByteKeys.KEY
                EventLogger.logEvent(StringDecoder.decode(bytes2, key2))
                // The fallback branch opens RankunionActivity with the same explicit Intent and
                // the same flag replacement as action 3. Any selector outside 0 to 14 therefore
                // lands on that screen.
                val intent = Intent(activity, RankunionActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
        // Every branch except 11 ends here and returns Unit. A caller should treat the result as a
        // ProfileBinding only when it created the instance with action 11.
        return Unit
    }
}
