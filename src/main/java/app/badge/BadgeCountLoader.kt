/*
 * Sets the launcher icon badge to the number of notifications the app is showing, minus one unless
 * NotificationHub.isNotToday() returns true. run() waits 500 ms, counts in the caller's context,
 * then switches to Dispatchers.Main to hand the count to ShortcutBadger, and every failure along
 * the way is absorbed.
 */
package app.badge

import strings.StringDecoder
import android.util.Log
import keys.ByteKeys
import app.notice.NotificationHub
import me.leolin.shortcutbadger.ShortcutBadger
import me.leolin.shortcutbadger.ShortcutBadgeException
import android.app.NotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BadgeCountLoader { suspend fun run() {
    delay(500)

    if (StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
        runCatching {
            val ctx = NotificationHub.application
            if (ctx != null) {
                val mgr = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) as NotificationManager
                val length = mgr.activeNotifications.size
            }
        }
    }

    // Any exception, a missing application or a failed cast to NotificationManager gives 0, so the
    // badge is still updated.
    var count = runCatching {
        val ctx = NotificationHub.application
        if (ctx != null) {
            val mgr = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) as NotificationManager
            mgr.activeNotifications.size
        } else {
            0
        }
    }.getOrDefault(0)

    // Example: three active notifications with isNotToday() false give a badge of 2, and zero
    // notifications give -1, which the clamp below raises to 0.
    if (!NotificationHub.isNotToday()) {
        count--
    }

    if (count < 0) {
        count = 0
    }

    // The badge is written on the main thread. The ShortcutBadgeException that applyCountOrThrow
    // raises when it cannot apply the badge is swallowed like any other exception, so run()
    // returns normally.
    withContext(Dispatchers.Main) {
        val ctx = NotificationHub.application
        if (ctx != null) {
            try {
                try {
                    ShortcutBadger.applyCountOrThrow(ctx, count)
                } catch (e: ShortcutBadgeException) {
                    Log.isLoggable("ShortcutBadger", Log.DEBUG)
                }
            } catch (e: Exception) {
            }
        }
    }

}
}
