package lormevo.auggruit.flashorit.technusio

import android.app.Application
import android.content.Context
import android.util.Log
import app.common.AppHolder
import app.prefs2.SharedPrefs
import app.tracking2.AppsFlyerHelper
import startup.StartupTasks

/** The app's Application: sets up the app's holders, then runs the start tasks. */
class Fundnles : Application() {

    val tag: String = "Fundnles"

    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        SharedPrefs.prefs = getSharedPreferences(packageName + "_settings", Context.MODE_PRIVATE)
        AppsFlyerHelper.initialize(this)
        StartupTasks.execute()
        Log.i(tag, "application started")
    }
}
