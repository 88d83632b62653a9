package lormevo.auggruit.flashorit.aversen.mainschiti.receutin

import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J1: the launcher's splash runs its start (consent, app-open ad on the stand-ins) and opens home. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun theSplashOpensTheHomeScreen() {
        val splash = Robolectric.buildActivity(GriexiblActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(HumgetatActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
