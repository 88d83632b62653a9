package com.bumptech.glide

import android.content.Context
import app.common.AppHolder

/** The app's own helpers that its build moved under this package and name. */
object AppHelpers {
    /** The application context. */
    @JvmStatic
    fun appContext(): Context = AppHolder.application

    /** [millis]'s day at [hour]:[minute]:[second].[millisecond] local time (the alert history's range). */
    @JvmStatic
    fun atTimeOfDay(millis: Long, hour: Int, minute: Int, second: Int, millisecond: Int): Long =
        java.util.Calendar.getInstance().apply {
            timeInMillis = millis
            set(java.util.Calendar.HOUR_OF_DAY, hour)
            set(java.util.Calendar.MINUTE, minute)
            set(java.util.Calendar.SECOND, second)
            set(java.util.Calendar.MILLISECOND, millisecond)
        }.timeInMillis

    /**
     * Opens PermagraphActivity (from a notification or the promo dialog). The screen is named by
     * its class name, since this object is in the build before the screen is.
     */
    @JvmStatic
    fun openPermagraph(context: Context) {
        val intent = android.content.Intent()
            .setClassName(context, "lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity")
        if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
