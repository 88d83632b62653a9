/*
 * Runs one of several no-argument fragment actions, chosen by the mode fixed at construction.
 * Several modes only forward to a fragment method, such as requesting location or showing the
 * download dialog. Others read the zone first and return silently when it is null. The progress
 * view is shown by mode 3, and by mode 4 when there is no zone; it is hidden by mode 6 and by the
 * fallback branch, which also starts loading in the view model.
 */
package app.map

import android.view.View
import app.ads.sync.ConfirmPayload
import app.ads.ui.MultiLayoutDialog
import app.analytics.EventLogger
import strings.StringDecoder
import keys.ByteKeys
import lormevo.auggruit.flashorit.aversen.rentevai.Loospsiz as FriendSelectAdapter
import app.ui2.MapUtils

class SharePanelRunnable(
    val fragment: RadiusMapFragment,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.requestLocation()
                return
            }
            7 -> {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                val area = fragment.zone ?: return
                // The dialog is created once and cached on the fragment, and each run assigns a
                // fresh payload so the dialog confirms the current zone.
                val dialog = fragment.alertDialog
                    ?: MultiLayoutDialog(1, fragment.requireContext(), false).also {
                        fragment.alertDialog = it
                    }
                dialog.payload = ConfirmPayload(1, fragment, area)
                dialog.show()
                return
            }

            5 -> {
                // Fragment state is synced from the UI before the friend selection is written into
                // the zone. Unlike the save callback, this adapter cast is not optional and throws
                // if a different adapter is set.
                fragment.syncStateFromUi()
                val area = fragment.zone ?: return
                val adapter =
                    fragment
                        .binding
                        .extraBinding
                        .recyclerView
                        .adapter as FriendSelectAdapter
                val selectedItems = adapter.getSelectedItems()
                area.setMonitorFriendIds(
                    MapUtils.instance.filterNonBlank(
                        selectedItems
                            .map { it.userId }
                    )
                )
                return
            }

            2 -> {
                fragment.showDownloadDialog()
                return
            }

            1 -> {
                fragment.requestLocation()
                return
            }

            8 -> {
                // Both the map and the zone must exist before the radius is reset to 0 with the
                // flag set to true and code 1.
                fragment.map ?: return
                fragment.zone ?: return
                RadiusMapFragment.updateRadius(fragment, 0.0f, true, 1)
                return
            }

            3 -> {
                fragment.binding.extraBinding.progressView.visibility = View.VISIBLE
                return
            }

            4 -> {
                // With no saved zone the event is logged and progress is shown; otherwise the
                // download dialog opens, as in mode 2.
                if (fragment.hasNoZone()) {
                    EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                    fragment.binding.extraBinding.progressView.visibility = View.VISIBLE
                    return
                }

                fragment.showDownloadDialog()
                return
            }

            6 -> {
                fragment.hideProgress()
                return
            }

            else -> {
                // Any mode not handled above, including negative ones, logs an event, starts
                // loading and hides the progress view.
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                fragment.viewModel.startLoading()
                fragment.hideProgress()
            }
        }
    }
}
