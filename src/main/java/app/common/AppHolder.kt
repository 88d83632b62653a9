package app.common

import android.app.Application
import android.content.Context

/** Holds the running Application; the Application class sets it first thing in onCreate. */
object AppHolder {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val appContext: Context get() = application

    @JvmStatic
    val context: Context get() = application

    @JvmStatic
    val instance: Application get() = application

    /** The app's config that AppsFlyerHelper keeps; reading it before it is set throws. */
    @JvmStatic
    val sConfig get() = app.tracking2.AppsFlyerHelper.sConfig

    /**
     * Set when the home screen is left with the back key (the process lives on); the home screen
     * reads it when it opens again and clears it.
     */
    @JvmStatic
    var ready: Boolean = false

    /** [ready] under the name the back-key action sets. */
    @JvmStatic
    var shown: Boolean
        get() = ready
        set(value) {
            ready = value
        }

    @JvmStatic
    fun isReady(): Boolean = ready

    /**
     * The id and generation of a work ([WorkSpec]), as the app's copy of WorkManager's foreground
     * code reads it (ad.display.SwitchAction kind 2).
     */
    @JvmStatic
    fun generationalIdOf(spec: androidx.work.impl.model.WorkSpec): androidx.work.impl.model.WorkGenerationalId =
        androidx.work.impl.model.WorkGenerationalId(spec.id, spec.generation)
}
