package lormevo.auggruit.flashorit.technusio

import android.app.Application
import android.content.Context
import android.util.Log
import app.common.AppHolder
import app.prefs2.SharedPrefs
import app.tracking2.AppsFlyerHelper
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
        startAdsAndAttribution()
        Log.i(tag, "application started")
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
