package app.util3

import android.app.Activity
import app.location.Constants
import app.location.LocationPermissions
import app.location.PrefsHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * A request that runs later, one of the app's merged one-line lambdas; [kind] picks it (only 3 is
 * used: the home screen's notification request, app.actions.ActivityActions kind 4). Kind 3 asks
 * [activity] for the notification permission and tells [onResult] whether it was granted. When the
 * user had chosen not to be asked again (Constants.PERMISSION_KEY, as the splash stores it), the
 * system shows no dialog, so the app's settings page opens instead; a new "don't ask again" answer is
 * stored the same way.
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val activity: Activity,
    @JvmField val onResult: (Any?) -> Unit
) : () -> Unit {

    override fun invoke() {
        val permission = PermissionLists.getPostNotificationsPermission()
        if (!LocationPermissions.isActivityAlive(activity)) {
            onResult(false)
            return
        }
        if (LocationPermissions.isNotificationGranted(activity)) {
            onResult(true)
            return
        }
        if (PrefsHelper.getBoolean(activity, Constants.PERMISSION_KEY, false)) {
            XXPermissions.startPermissionActivity(activity, listOf(permission))
            onResult(false)
            return
        }
        XXPermissions.with(activity).permission(permission).request(object : OnPermissionCallback {
            override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                if (deniedList.isNotEmpty() && LocationPermissions.isActivityAlive(activity) &&
                    XXPermissions.isDoNotAskAgainPermission(activity, permission)
                ) {
                    PrefsHelper.putBoolean(activity, Constants.PERMISSION_KEY, true)
                }
                this@DeferredAction.onResult(deniedList.isEmpty())
            }
        })
    }
}
