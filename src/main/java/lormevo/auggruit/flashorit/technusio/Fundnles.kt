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
import ads.banner.InterstitialManager
import ads.stats.CountdownAction
import app.ads2.MobileAdsInitTask
import app.ads5.InitTask
import app.flow.runConfigFetch
import app.tracking2.AdvertisingInfoHelper
import app.tracking2.AppsFlyerListener
import com.appsflyer.AppsFlyerLib
import keys.ByteKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringDecoder
import kotlin.jvm.internal.Ref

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
        startAdsAndAttribution()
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

    /** Attribution (AppsFlyer, the advertising id), then the remote config, the ad SDKs' init and the start report. */
    private fun startAdsAndAttribution() {
        val devKey = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) // AppsFlyer's dev key, one of the hidden strings
        AppsFlyerLib.getInstance().init(devKey, AppsFlyerListener(), this)
        AppsFlyerLib.getInstance().start(this, devKey, AppsFlyerHelper.instance)
        CoroutineScope(Dispatchers.IO).launch { AdvertisingInfoHelper.getAdvertisingId(this@Fundnles, 278106394) }
        CoroutineScope(Dispatchers.Main).launch {
            runConfigFetch(this)
            // both ad platforms count down to the replay of the loads asked for meanwhile: Google Mobile
            // Ads when its init completes, ThinkUp (which has no init call here) at once
            val platforms = Ref.IntRef().apply { element = 2 }
            MobileAdsInitTask(this@Fundnles, CountdownAction(platforms, InitTask(1), 0)).execute()
            InterstitialManager.initialized = true
            CountdownAction(platforms, InitTask(1), 1).invoke()
            InitTask(26).invoke()
        }
    }
}
