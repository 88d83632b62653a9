package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A member's history screen closes from its back arrow (after the back-press ad). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun theBackArrowClosesTheHistory() {
        val history = Robolectric.buildActivity(GenelysActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        history.binding.thumbnailImage.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(history.isFinishing)
    }
}
