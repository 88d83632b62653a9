package app.run

import analytics2.EventQueue
import android.Manifest
import android.content.Intent
import app.settings.SettingsStore
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Lets the app's start (Fundnles) fetch the remote config from the backend; true once it is stored.
 * An upload that an earlier test left unfinished (its end posted to that test's looper) is let go first.
 */
fun awaitAppStart(): Boolean {
    EventQueue.uploading.set(false)
    return idleUntil { SettingsStore.readAdMode() != 0 }
}

/** The launcher's splash, started with [intent] and let run its 5 s. */
fun runSplash(intent: Intent? = null): GriexiblActivity =
    Robolectric.buildActivity(GriexiblActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) }

/** What a tap forwarded to the splash ([splashIntent]) opens: the splash goes home, home routes the tap. */
fun openedFromTheSplash(splashIntent: Intent): String? {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val homeIntent = shadowOf(runSplash(splashIntent)).nextStartedActivity
    assertEquals(HumgetatActivity::class.java.name, homeIntent.component!!.className)
    val home = Robolectric.buildActivity(HumgetatActivity::class.java, homeIntent).setup().get()
    return shadowOf(home).nextStartedActivity?.component?.className
}
