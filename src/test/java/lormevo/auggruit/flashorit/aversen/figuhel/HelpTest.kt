/*
 * Clicks the hub's two panels and sets up MaltrfosteActivity with each started intent. The page
 * count therefore depends only on what each intent carries.
 */
package lormevo.auggruit.flashorit.aversen.figuhel

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help hub's two panels open the 2-page and the 4-page guide. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    /**
     * The guide is built from the hub's own intent, so any extra that selects its content passes
     * through unchanged.
     */
    private fun guidePages(opened: Intent): Int {
        val guide = Robolectric.buildActivity(MaltrfosteActivity::class.java, opened).setup().get()
        return guide.binding.viewPager.adapter!!.itemCount
    }

    @Test
    fun eachPanelOpensItsGuide() {
        val hub = Robolectric.buildActivity(RudisumActivity::class.java).setup().get()
        hub.binding.imageTop.performClick()
        assertEquals(2, guidePages(shadowOf(hub).nextStartedActivity))
        hub.binding.animation.performClick()
        assertEquals(4, guidePages(shadowOf(hub).nextStartedActivity))
    }
}
