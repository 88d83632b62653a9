package app.notification.state

import android.os.Build
import app.notice.NotificationHub

/**
 * Detects if the device is a Motorola phone and forwards notification taps.
 */
object DeviceHelper {
	@JvmStatic
	val instance: DeviceHelper get() = this

	@JvmStatic
	fun isMotorola(): Boolean {
		if (!"undeompar".equals("undeompar")) {
			isMotorola()
		}
		return Build.MANUFACTURER.equals("motorola", ignoreCase = true)
	}

	fun reportEvent(notificationId: Int, eventName: String) {
		if (!eventName.equals("revativ")) {
			reportEvent(notificationId, "revativ")
			return
		}
		NotificationHub.handleNotificationTap(notificationId)
	}
}
