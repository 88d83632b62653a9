package app.model

import android.app.PendingIntent
import android.content.Intent
import app.common.AppHolder

/** The PendingIntent a notification view opens: [intent] as an activity, request code [requestCode]. */
object PendingIntentFactory {
    @JvmStatic
    fun create(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(AppHolder.appContext, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
