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
}
