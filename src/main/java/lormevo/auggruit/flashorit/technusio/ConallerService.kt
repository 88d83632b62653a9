package lormevo.auggruit.flashorit.technusio

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.notice.OngoingNotification

/**
 * The service the launch screen starts: it (re)starts the loop that posts and updates the app's
 * ongoing notification when the user has it on and the system lets the app notify, then stops.
 */
class ConallerService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            OngoingNotification.checkActive(false)
        } finally {
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }
}
