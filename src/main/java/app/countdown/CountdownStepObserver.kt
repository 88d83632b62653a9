/*
 * Handles one of two activity events, chosen by kind. Kind 0 takes the (step, final) pairs that
 * CountdownViewModel posts. Step 3 turns the pager and resets the label, a negative step with
 * final true opens the next screen, and any other step writes the label with its number and pulses
 * it. Any other kind casts its value to Boolean, starts HumgetatActivity carrying the current
 * intent's extras, and finishes this activity.
 */
package app.countdown

import android.content.Intent
import android.view.View

import app.animation.ViewResetAction
import app.layout.LayoutChangeListener
import app.model.IntentExtras

import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

class CountdownStepObserver(private val activity: GuaraudgActivity, private val kind: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                val state = obj as Pair<Int, Boolean>
                when {
                    state.first == 3 -> {
                        activity.getBinding().vpPager.setCurrentItem(activity.currentPage + 1)
                        activity.getBinding().txtStep.setText(activity.getResources().getString(com.hjmobigps.location.R.string.influove))
                    }
                    // Only the closing (-1, true) event leaves the screen, and the skipped flag
                    // stops it from calling openNextScreen.
                    state.first < 0 && state.second && !activity.skipped -> activity.openNextScreen()
                    else -> {
                        val sb = StringBuilder()
                        sb.append(activity.getResources().getString(com.hjmobigps.location.R.string.influove))
                        sb.append("(")
                        // Steps are shown one higher, so the posted 2, 1, 0 appear as 3, 2, 1.
                        sb.append(state.first.toInt() + 1)
                        sb.append("")
                        val text = sb.toString()
                        activity.getBinding().txtStep.setText(text)
                        val txtStep = activity.getBinding().txtStep
                        // The pivot needs the view's real width and height, so the pulse runs only
                        // once layout is settled. Otherwise a layout-change listener is attached
                        // instead.
                        if (txtStep.isLaidOut() && !txtStep.isLayoutRequested()) {
                            // Scale from the text's trailing edge, respecting RTL layouts
                            txtStep.setPivotX(if (txtStep.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) 0.0f else txtStep.getWidth().toFloat())
                            txtStep.setPivotY(txtStep.getHeight() / 2.0f)
                            // The label grows to 1.5 times its size over 120 ms, then
                            // ViewResetAction with kind 3 runs.
                            txtStep.animate().scaleX(1.5f).scaleY(1.5f).setDuration(120L).withEndAction(ViewResetAction(txtStep, 3)).start()
                        } else {
                            txtStep.addOnLayoutChangeListener(LayoutChangeListener(txtStep, 1))
                        }
                    }
                }
            }
            else -> {
                obj as Boolean
                val currentIntent = this.activity.getIntent()
                val intent = Intent(this.activity, HumgetatActivity::class.java)
                if (currentIntent != null) {
                    // Extras are copied only when the activity has a current intent.
                    IntentExtras.copyExtras(currentIntent, intent)
                }
                this.activity.startActivity(intent)
                this.activity.finish()
            }
        }
    }
}
