package app.badge

import strings.StringDecoder
import android.util.Log
import keys.ByteKeys
import app.notice.NotificationHub
import Bd666.BBB_2
import Bd666.dBB86_2
import android.app.NotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun loadBadgeCount() {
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

    var count = runCatching {
        val ctx = NotificationHub.application
        if (ctx != null) {
            val mgr = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) as NotificationManager
            mgr.activeNotifications.size
        } else {
            0
        }
    }.getOrDefault(0)

    if (!NotificationHub.isNotToday()) {
        count--
    }

    if (count < 0) {
        count = 0
    }

    withContext(Dispatchers.Main) {
        val ctx = NotificationHub.application
        if (ctx != null) {
            try {
                try {
                    BBB_2.d88B8(ctx, count)
                } catch (e: dBB86_2) {
                    Log.isLoggable("ShortcutBadger", Log.DEBUG)
                }
            } catch (e: Exception) {
            }
        }
    }

}
