package lormevo.auggruit.flashorit.technusio

import android.app.Application
import android.content.Context
import android.util.Log
import app.common.AppHolder
import app.prefs2.SharedPrefs

/** The app's Application: sets up the app's holders, then runs the start tasks. */
class Fundnles : Application() {

    val tag: String = "Fundnles"

    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        SharedPrefs.prefs = getSharedPreferences(packageName + "_settings", Context.MODE_PRIVATE)
        Log.i(tag, "application started")
    }
}
