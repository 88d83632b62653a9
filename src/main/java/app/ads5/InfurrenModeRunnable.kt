/*
 * Runnable whose mode picks one job on an InfurrenActivity. Mode 0 requests ads for it, mode 1
 * resizes the action frame to the body frame's current size, and any other value scrolls the
 * message list to the first selected item.
 */
package app.ads5

import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

class InfurrenModeRunnable(
    @JvmField val activity: InfurrenActivity,
    @JvmField val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                AdLauncher.requestAdsForActivity(activity, true, AdRequestDoneCallback(7))
            }
            1 -> {
                // Give the target view the size of the source view.
                val view = activity.binding.actionFrame
                val lp = activity.binding.actionFrame.layoutParams
                lp.width = activity.binding.bodyFrame.width
                lp.height = activity.binding.bodyFrame.height
                // Assigning layoutParams again makes the view lay out with the new size.
                view.layoutParams = lp
            }
            else -> {
                val data = activity.adapter.data
                val index = data.indexOfFirst { it.selected }
                // indexOfFirst gives -1 when no item is selected, so nothing scrolls.
                if (index >= 0) {
                    activity.binding.messageList.scrollToPosition(index)
                }
            }
        }
    }
}
