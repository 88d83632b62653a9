package app.ads2

import analytics2.EventQueue
import app.actions.MapClickHandler
import app.flow.TelemetryClient
import app.run.awaitAppStart
import app.run.idleUntil
import app.run.runSplash
import backend.standin.GpsBackend
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.model.LatLng
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import android.app.Activity
import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** From the app's start (remote config from the stand-in backend, the ad SDKs' init) ads load and show. */
@RunWith(RobolectricTestRunner::class)
class AdStartTest {

    private val backend = GpsBackend.startForApp()

    @After
    fun restore() {
        backend.telemetryConsent = 2
    }

    /** The app's start with a config whose consent allows ads (2) or not (0). */
    private fun start(consent: Int) {
        backend.telemetryConsent = consent
        TelemetryClient.api = null
        assertTrue(awaitAppStart())
    }

    /** Forgets the events reported so far; returns how many the backend has had. */
    private fun mark(): Int {
        synchronized(EventQueue) {
            EventQueue.batch.clear()
            EventQueue.pending.clear()
        }
        return backend.uploadedEvents().size
    }

    /** An ad's revenue (event 92923 - 52314, consent given) is queued or uploaded since [mark]: an ad showed. */
    private fun revenueReported(mark: Int) = idleUntil {
        "40609" in synchronized(EventQueue) { EventQueue.batch + EventQueue.pending }.map { it.eventName } + backend.uploadedEvents().drop(mark)
    }

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun adsShowFromTheStart() {
        start(2)
        var before = mark()
        assertEquals(InfurrenActivity::class.java.name, next(runSplash())) // the first run: the language picker
        assertTrue(revenueReported(before)) // the splash's app-open ad

        val language = Robolectric.buildActivity(InfurrenActivity::class.java).setup().get()
        assertTrue(language.getBinding().bodyFrame.getChildAt(0) is NativeAdView)
        before = mark()
        val guide = Robolectric.buildActivity(GuaraudgActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS) // the pages, the count down, the interstitial
        assertEquals(HumgetatActivity::class.java.name, next(guide))
        assertTrue(revenueReported(before))

        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        assertTrue(home.getBinding().frameCenter.getChildAt(0) is AdView)
        before = mark()
        MapClickHandler(home).onMapClick(LatLng(1.0, 2.0))
        ShadowLooper.idleMainLooper()
        assertEquals(VistatuActivity::class.java.name, next(home))
        assertTrue(revenueReported(before)) // the interstitial shown before it
    }

    @Test
    fun withAdsOffTheScreensGoOnAtOnce() {
        start(0)
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        assertEquals(0, home.getBinding().frameCenter.childCount)
        MapClickHandler(home).onMapClick(LatLng(1.0, 2.0))
        ShadowLooper.idleMainLooper()
        assertEquals(VistatuActivity::class.java.name, next(home))
    }

    /** Home's tap on the map with no interstitial loaded: home goes to the background while it loads, yet opens its screen. */
    @Test
    fun theMapTapGoesOnWhenItsInterstitialLoadsWithHomeInTheBackground() {
        start(2)
        GoogleAdsManager.interstitialHolders.clear() // none loaded, as on a fresh start (earlier tests' loads stay in this JVM)
        val screen = Robolectric.buildActivity(HumgetatActivity::class.java).setup()
        val home = screen.get()
        MapClickHandler(home).onMapClick(LatLng(1.0, 2.0)) // the loading screen while an interstitial loads
        screen.pause().saveInstanceState(Bundle()).stop() // home's state is saved before the load completes
        ShadowLooper.idleMainLooper()
        screen.restart().resume()
        assertEquals(VistatuActivity::class.java.name, next(home))
    }
}
