/*
 * Back-press callback that holds an id and a target object and picks per-screen behaviour from the
 * id. The activity constructor starts enabled with the caller's id. The FragmentManager
 * constructor fixes id 3 and starts disabled. Most branches cast target to one specific activity
 * type and pass a decoded ad id and a per-screen callback to AdManager.showIfReady. Several
 * branches first close an open panel, sheet, popup or fragment, which consumes the press without
 * reaching the ad.
 */
package app.handlers

import androidx.fragment.app.FragmentManager
import ad.display.AdManager
import app.binding.ProfileCardBinding
import app.compat.AppUtils
import app.common.NativeEventHandler
import app.listeners.FinmanitCallback
import app.listeners.LacnitCallback
import screens.UntrersioCallback
import app.ui.dialog.PromoDialog
import app.util3.SwitchLambda
import actions.CurerneListCallback
import actions.GenelysListCallback
import android.view.View
import androidx.activity.OnBackPressedCallback
import strings.StringDecoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.aversen.figuhel.RudisumActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import keys.ByteKeys

class BackPressCallback : OnBackPressedCallback {

    /**
     * id must match the runtime type of target, because each branch casts target, and a mismatch
     * throws ClassCastException.
     */
    val id: Int
    /**
     * Holds a DameouslActivity subclass or a FragmentManager, depending on which constructor ran.
     */
    val target: Any

    /**
     * Passing id 3 here would reach the FragmentManager branch, whose cast fails for an activity
     * target.
     */
    constructor(activity: DameouslActivity, id: Int) : super(true) {
        this.id = id
        this.target = activity
    }

    /**
     * Starts disabled, so the dispatcher skips this callback until it is enabled, and id is always
     * 3.
     */
    constructor(fragment: FragmentManager) : super(false) {
        this.id = 3
        this.target = fragment
    }

    override fun handleOnBackPressed() {
        when (id) {
            0 -> {
                // The callback object is handed to showIfReady along with the decoded ad id, and
                // what runs afterwards is up to that callback.
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val activity = target as LaunffeActivity
                val callback = SwitchLambda(activity, 2)
                AdManager.showIfReady(activity, adId, callback)
            }

            1 -> {
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val activity = target as PermagraphActivity
                val callback = FinishOnAdDone(activity, 4)
                AdManager.showIfReady(activity, adId, callback)
            }

            2 -> {
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val activity = target as UntrersioActivity
                val callback = UntrersioCallback(activity, 1)
                AdManager.showIfReady(activity, adId, callback)
            }

            3 -> {
                // Pop the back stack if the fragment callback is enabled, otherwise hand the press on
                val fragment = target as FragmentManager
                // runPendingActions is called before backStackCallback is read, so the enabled
                // check reflects whatever that call changes.
                fragment.runPendingActions(true)
                if (fragment.backStackCallback.isEnabled) {
                    fragment.popBackStackImmediate()
                    return
                }
                fragment.hostBackDispatcher.onBackPressed()
            }

            4 -> {
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val activity = target as RudisumActivity
                val callback = SwitchLambda(activity, 15)
                AdManager.showIfReady(activity, adId, callback)
            }

            // No ad on this path: every press only calls toggleBottomSheet.
            5 -> {
                (target as RequatteActivity).toggleBottomSheet()
            }

            6 -> {
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val activity = target as FinmanitActivity
                val callback = FinmanitCallback(activity, 2)
                AdManager.showIfReady(activity, adId, callback)
            }

            7 -> {
                val activity = target as LacnitActivity
                // A visible detail fragment takes precedence over the ad. The first press hides a
                // shown extra container, and a later press calls toggleFragment(false). When the
                // container starts visible, at least two presses are consumed before the ad path
                // can run.
                if (activity.getDetailFragment().isVisible) {
                    // The cast assumes the detail fragment's binding is a ProfileCardBinding.
                    val visibility = (activity.getDetailFragment().binding as ProfileCardBinding).extraBinding.container.visibility
                    if (visibility == View.VISIBLE) {
                        (activity.getDetailFragment().binding as ProfileCardBinding).extraBinding.container.visibility = View.GONE
                        return
                    }
                    activity.toggleFragment(false)
                    return
                }
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val callback = LacnitCallback(activity, 1)
                AdManager.showIfReady(activity, adId, callback)
            }

            8 -> {
                val activity = target as HumgetatActivity
                // Any earlier mapDialog is dismissed before its reference is overwritten, and
                // every press builds a fresh PromoDialog.
                AppUtils.dismissDialogSafely(activity, activity.mapDialog)
                // dialogState is set before show() so the dialog has it from its first display.
                val dialog = PromoDialog(activity).also { it.dialogState = NativeEventHandler(activity, 13) }
                activity.mapDialog = dialog.apply { show() }
            }

            9 -> {
                val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val activity = target as CurerneActivity
                val callback = CurerneListCallback(activity, 2)
                AdManager.showIfReady(activity, adId, callback)
            }

            10 -> {
                val activity = target as GenelysActivity
                // BottomSheetBehavior.from throws if footerLayout has no BottomSheetBehavior in a
                // CoordinatorLayout. An expanded sheet is collapsed and the press consumed, and
                // any other state goes to the ad.
                val behavior = BottomSheetBehavior.from(activity.getBinding().footerLayout)
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    val l = GenelysListCallback(activity, 2)
                    AdManager.showIfReady(activity, adId, l)
                }
            }

            else -> {
                // This branch covers any id above 10 or below 0. Checks run in order: hide a
                // visible rootLayout, dismiss a showing popup, hide an expanded action sheet
                // (STATE_HIDDEN rather than collapsed as in id 10), and only then show the ad. The
                // behavior is looked up before the first check, so from() runs even when only
                // rootLayout is hidden.
                val activity = target as VistatuActivity
                val behavior = BottomSheetBehavior.from(activity.binding.actionLayout)
                if (activity.binding.rootLayout.visibility == View.VISIBLE) {
                    activity.binding.rootLayout.visibility = View.GONE
                } else {
                    val popup = activity.popupWindow
                    if (popup == null || !popup.isShowing) {
                        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            val adId = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                            val runnable = SwitchLambda(activity, 26)
                            AdManager.showIfReady(activity, adId, runnable)
                        }
                    } else {
                        activity.popupWindow?.dismiss()
                    }
                }
            }
        }
    }
}
