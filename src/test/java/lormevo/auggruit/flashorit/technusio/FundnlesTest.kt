/*
 * Checks that the manifest's application is Fundnles and that its start fills AppHolder and
 * SharedPrefs. It then waits for the start tasks to clear the first-launch flag and expects eight
 * menu items from NotificationHub.
 */
package lormevo.auggruit.flashorit.technusio

import app.common.AppHolder
import app.location.Constants
import app.location.PrefsHelper
import app.notice.NotificationHub
import app.prefs2.SharedPrefs
import app.run.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FundnlesTest {

    @Test
    fun theManifestsApplicationSetsUpTheHolders() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(Fundnles::class.java, app.javaClass)
        assertSame(app, AppHolder.application)
        // The value comes first and the key second; the raw prefs read it back under "count".
        SharedPrefs.putInt(3, "count")
        assertEquals(3, SharedPrefs.prefs.getInt("count", 0))
    }

    @Test
    fun theAppStartRunsTheStartTasks() {
        val app = RuntimeEnvironment.getApplication()
        // With a default of true, the wait ends only once the flag has been stored as false.
        awaitMain { !PrefsHelper.getBoolean(app, Constants.FIRST_LAUNCH_KEY, true) }
        assertEquals(8, NotificationHub.buildMenuItems(NotificationHub.instance)!!.size)
    }
}
