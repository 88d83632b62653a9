package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.common.AppHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * The app's runtime-permission checks (location while in use, location in the background,
 * notifications) and the location request the screens start when location is missing.
 */
object LocationPermissions {

    /** Precise and approximate location, asked together. */
    @JvmStatic
    val locationPermissions: List<IPermission>
        get() = listOf(
            PermissionLists.getAccessFineLocationPermission(),
            PermissionLists.getAccessCoarseLocationPermission()
        )

    /** The permissions the location request asks for (the same as [locationPermissions]). */
    @JvmStatic
    val permissions: List<IPermission>
        get() = locationPermissions

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Location while in use, approximate or precise. */
    @JvmStatic
    fun hasApproximateLocation(): Boolean {
        val context = AppHolder.application
        return granted(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
            granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Location all the time (before Android 10 the while-in-use grant covers it). */
    @JvmStatic
    fun hasBackgroundLocation(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return hasApproximateLocation()
        return hasApproximateLocation() &&
            granted(AppHolder.application, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /** Whether the app may post notifications (the runtime permission from Android 13 on). */
    @JvmStatic
    fun isNotificationGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 33 && !granted(context, "android.permission.POST_NOTIFICATIONS")) return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** An activity that is neither finishing nor destroyed, so it can ask or show something. */
    @JvmStatic
    fun isActivityAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** Whether a location request may start from [activity]: alive and location still missing. */
    @JvmStatic
    fun canRequestLocation(activity: Activity): Boolean = isActivityAlive(activity) && !hasApproximateLocation()

    /**
     * Asks for location through the system dialog; when the user refused for good, opens the app's
     * settings page instead so it can be turned on there.
     */
    @JvmStatic
    fun showPermissionDialog(activity: Activity) {
        if (!canRequestLocation(activity)) return
        XXPermissions.with(activity)
            .permissions(locationPermissions)
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isNotEmpty() && isActivityAlive(activity) &&
                        XXPermissions.isDoNotAskAgainPermissions(activity, deniedList) &&
                        !hasApproximateLocation()
                    ) {
                        XXPermissions.startPermissionActivity(activity, locationPermissions)
                    }
                }
            })
    }
}
