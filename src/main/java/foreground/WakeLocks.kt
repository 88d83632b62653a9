package foreground

import android.content.Context
import android.os.PowerManager

/**
 * WorkManager's wake-lock helper under the object name that the app's copy of its foreground code
 * calls (ad.display.SwitchAction kind 2): [newWakeLock] makes the partial wake lock, tagged
 * "WorkManager: <tag>", that keeps the device awake while work runs in the foreground (what
 * WorkManager's own, module-internal newWakeLock makes).
 */
object WakeLocks {
    @JvmStatic
    fun newWakeLock(context: Context, tag: String): PowerManager.WakeLock {
        val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkManager: $tag")
    }
}
