/*
 * Routes a view click to one of fourteen handlers chosen by the action index fixed at
 * construction, and casts dialog to the type that handler expects. Indices 0 to 2 forward to
 * static methods on ComponentRelativeLayout, ComponentScrollView and ComponentTextView. Indices 3
 * to 9 dismiss dialogs or page through them, 10 triggers a back press on an activity, 11 and 12
 * call text-input helpers, and every other index toggles password visibility. If a caller pairs an
 * index with the wrong dialog type, the click throws ClassCastException, so each index must match
 * the type it casts to.
 */
package ui.click

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ads.sync.ActivityFinder
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.OnboardingDialog
import app.analytics.EventLogger
import app.handlers.LaunffeScreenAction
import app.holder.ActivityHolder
import keys.ByteKeys
import app.location.LocationPermissions
import strings.StringDecoder
import app.ui.textfield.PasswordToggle
import app.ui.textfield.Reloader
import app.ui.textfield.SearchInput
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

/**
 * Click listener that runs the handler selected by [action] on [dialog].
 */
class DialogClickListener(
	val dialog: Any,
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> ComponentRelativeLayout.d88B8(dialog as ComponentRelativeLayout, view)
			1 -> ComponentScrollView.d88B8(dialog as ComponentScrollView, view)
			2 -> ComponentTextView.d88B8(dialog as ComponentTextView, view)
			3 -> (dialog as MultiLayoutDialog).dismiss()
			4 -> {
				// Move to the second page, or close when already there
				val dlg = dialog as OnboardingDialog
				// On page 0 a tap logs an event and advances to page 1; on any other page it logs
				// and dismisses, so a second tap closes the dialog.
				if (dlg.pageBinding.viewPager.currentItem == 0) {
					EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
					dlg.pageBinding.viewPager.currentItem = 1
				} else {
					EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
					dlg.dismiss()
				}
			}
			5 -> (dialog as OnboardingDialog).dismiss()
			6 -> (dialog as MultiLayoutDialog).dismiss()
			7 -> {
				val dlg = dialog as MultiLayoutDialog
				// extra is cast nullably, so a missing callback only skips the invoke and the
				// dialog still closes.
				val callback = dlg.extra as LaunffeScreenAction?
				callback?.invoke()
				dlg.dismiss()
			}
			8 -> {
				val dlg = dialog as MultiLayoutDialog
				// extra must be an ActivityHolder whose owner is a LaunffeActivity, or the cast
				// fails after the dialog has already closed.
				dlg.dismiss()
				LaunffeActivity.ensurePermission((dlg.extra as ActivityHolder).owner as LaunffeActivity)
			}
			9 -> {
				// Move to the second page, or close and ask for location when already there
				val dlg = dialog as OnboardingDialog
				if (dlg.slideBinding.viewPager.currentItem == 0) {
					EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
					dlg.slideBinding.viewPager.currentItem = 1
				} else {
					EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
					dlg.dismiss()
					// The permission dialog appears only when approximate location is not granted
					// and the dialog's context resolves to an activity.
					if (!LocationPermissions.hasApproximateLocation()) {
						val activity = ActivityFinder.findActivity(dlg.context)
						if (activity != null) {
							LocationPermissions.showPermissionDialog(activity)
						}
					}
				}
			}
			// Going through the dispatcher lets any registered back callbacks handle the press
			// before the default behaviour.
			10 -> (dialog as InfurrenActivity).onBackPressedDispatcher.onBackPressed()
			11 -> {
				val view = dialog as SearchInput
				val et = view.editText
				// Without an EditText the click does nothing; otherwise the text is cleared before
				// pressInput runs.
				if (et != null) {
					et.text?.clear()
					view.pressInput()
				}
			}
			12 -> (dialog as Reloader).publishTracking()
			else -> {
				// Toggle password visibility, keeping the cursor position
				val pvd = dialog as PasswordToggle
				val tv = pvd.textView
				if (tv != null) {
					// The selection end is saved because swapping the transformation can move the
					// cursor; -1 means no selection, so nothing is restored.
					val end = tv.selectionEnd
					// A PasswordTransformationMethod means the text is masked, so removing it
					// shows the text; otherwise masking is applied.
					if (tv.transformationMethod is PasswordTransformationMethod) {
						tv.transformationMethod = null
					} else {
						tv.transformationMethod = PasswordTransformationMethod.getInstance()
					}
					if (end >= 0) {
						tv.setSelection(end)
					}
					// Runs after the toggle so the icon reflects the new masking state.
					pvd.updateIcon()
				}
			}
		}
	}
}
