package app.compat

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Dialog and connectivity helpers the screens and the ad-event reports share. */
object AppUtils {

    /**
     * Dismisses [dialog] when it is showing and [activity] still has a live window; a null dialog,
     * a finishing or destroyed activity, or a window already gone leaves things as they are.
     */
    @JvmStatic
    fun dismissDialogSafely(activity: Activity, dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // the dialog's window was already detached
        }
    }

    /** The spelling VistatuActivity calls (as ui.DialogUtils) for [dismissDialogSafely]. */
    @JvmStatic
    fun dismissSafely(activity: Activity, dialog: Dialog?) = dismissDialogSafely(activity, dialog)

    /**
     * The active network's quality as a level: 0 no usable network, then 1 to 4 by the
     * downstream bandwidth the system estimates (up to 150 kbps, 1.5 Mbps, 10 Mbps, above).
     */
    @JvmStatic
    fun getConnectionQuality(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val caps = try {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            null
        } ?: return 0
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return 0
        val kbps = caps.linkDownstreamBandwidthKbps
        return when {
            kbps <= 0 -> if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 3 else 1
            kbps <= 150 -> 1
            kbps <= 1_500 -> 2
            kbps <= 10_000 -> 3
            else -> 4
        }
    }
}
