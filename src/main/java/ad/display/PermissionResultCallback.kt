package ad.display

import android.app.Activity
import app.location.LocationPermissions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission

/**
 * Result of a location permission request made from a screen (ActionDispatcher kind 24 passes kind 9):
 * when the user refused for good and location is still off, the app's settings page is opened so it
 * can be turned on there.
 */
class PermissionResultCallback(private val activity: Activity, private val kind: Int) : OnPermissionCallback {

    override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
        when (kind) {
            9 -> if (deniedList.isNotEmpty() && LocationPermissions.isActivityAlive(activity) &&
                XXPermissions.isDoNotAskAgainPermissions(activity, deniedList) &&
                !LocationPermissions.hasApproximateLocation()
            ) {
                XXPermissions.startPermissionActivity(activity, LocationPermissions.permissions)
            }
            else -> throw IllegalStateException("PermissionResultCallback kind $kind has no action")
        }
    }
}
