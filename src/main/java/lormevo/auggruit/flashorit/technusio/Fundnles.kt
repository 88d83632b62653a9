package lormevo.auggruit.flashorit.technusio

import android.app.Application
import android.content.Context
import android.util.Log
import app.common.AppHolder
import app.prefs2.SharedPrefs
import app.tracking2.AppsFlyerHelper
import androidx.startup.AppInitializer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManagerInitializer
import lormevo.auggruit.flashorit.approtube.lunaulde.Scorar
import prisario.optoondem.reviserrai.attenckl.estivasiv.Brikeen
import java.util.concurrent.TimeUnit
import startup.StartupTasks

/** The app's Application: sets up the app's holders, then runs the start tasks. */
class Fundnles : Application() {

    val tag: String = "Fundnles"

    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        SharedPrefs.prefs = getSharedPreferences(packageName + "_settings", Context.MODE_PRIVATE)
        AppsFlyerHelper.initialize(this)
        scheduleWorkers()
        StartupTasks.execute()
        Log.i(tag, "application started")
    }

    /** Scorar's refresh once a start (it waits its own delay), Brikeen's registered jobs every 15 minutes. */
    private fun scheduleWorkers() {
        // WorkManager starts through the WorkManagerInitializer that the manifest's InitializationProvider
        // names; on a phone the provider has run it already and this hands back that instance
        val workManager = AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        workManager.enqueueUniqueWork(Scorar::class.java.name, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(Scorar::class.java))
        workManager.enqueueUniquePeriodicWork(Brikeen::class.java.name, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(Brikeen::class.java, 15, TimeUnit.MINUTES).build())
    }
}
