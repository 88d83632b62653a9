/*
 * Handles clicks by kind. Kind 0 moves the pager forward one page but stops at the last index of
 * activity.pages. Any other kind opens the next screen unless the activity's skipped flag is set.
 */
package app.countdown

import android.view.View

import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity

class PagerNextClickListener(private val activity: GuaraudgActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val vpPager = this.activity.getBinding().vpPager
                if (vpPager.getCurrentItem() < this.activity.pages.size - 1) {
                    vpPager.setCurrentItem(vpPager.getCurrentItem() + 1)
                }
            }
            else -> {
                if (!this.activity.skipped) {
                    this.activity.openNextScreen()
                }
            }
        }
    }
}
