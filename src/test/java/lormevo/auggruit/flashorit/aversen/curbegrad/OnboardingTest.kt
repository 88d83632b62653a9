/*
 * Runs GuaraudgActivity against one fixed start time. The at helper idles the main looper up to a
 * given second after that start. Each page check lands a quarter second before and after 3, 6 and
 * 9 s, and each count check a quarter second after 10, 11 and 12 s. Home must start by 13 s and
 * not before.
 */
package lormevo.auggruit.flashorit.aversen.curbegrad

import android.os.SystemClock
import app.run.awaitAppStart
import backend.standin.GpsBackend
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The guide turns its four pages every 3 s, counts 3-2-1 a second apart, then (after its interstitial) opens home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun theGuideTurnsItsPagesCountsDownAndGoesHome() {
        GpsBackend.startForApp()
        assertTrue(awaitAppStart()) // the remote config: the interstitial loads and shows on the stand-ins
        val start = SystemClock.uptimeMillis()
        val guide = Robolectric.buildActivity(GuaraudgActivity::class.java).setup().get()
        // The idle length is measured from the current uptime, so calls must move forward in time.
        // For example, at(2.75) right after setup idles about 2750 ms.
        fun at(seconds: Double) =
            ShadowLooper.idleMainLooper(start + (seconds * 1000).toLong() - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        for (page in 1..3) {
            at(page * 3 - 0.25)
            assertEquals(page - 1, guide.binding.vpPager.currentItem)
            at(page * 3 + 0.25)
            assertEquals(page, guide.binding.vpPager.currentItem)
        }
        for (count in 3 downTo 1) {
            // This gives 10.25 s for 3, 11.25 s for 2 and 12.25 s for 1.
            at(13.25 - count)
            // '0' + count turns the number into its digit character, which is compared with the
            // label's last character.
            assertEquals('0' + count, guide.binding.txtStep.text.last())
        }
        // At 12.25 s no screen may have been started yet.
        assertNull(shadowOf(guide).peekNextStartedActivity())
        at(13.0)
        assertEquals(HumgetatActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }
}
