/*
 * Saves a device name through AcceettlActivity and checks that the next intent targets home. It
 * then runs home with that intent and reopens the editor, expecting the name back. Nothing home
 * does on its start may therefore overwrite the saved name.
 */
package lormevo.auggruit.flashorit.aversen.minurc

import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AcceettlActivityTest {

    @Test
    fun aSavedDeviceNameGoesHomeAndSurvivesOpeningHome() {
        val editor = Robolectric.buildActivity(AcceettlActivity::class.java).setup().get()
        editor.binding.inputField.setText("Kitchen tablet")
        editor.binding.submitButton.performClick()
        val home = shadowOf(editor).nextStartedActivity
        assertEquals(HumgetatActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(HumgetatActivity::class.java, home).setup()
        // Idling runs what home posted during its start before the editor is reopened.
        ShadowLooper.idleMainLooper()

        val again = Robolectric.buildActivity(AcceettlActivity::class.java).setup().get()
        assertEquals("Kitchen tablet", again.binding.inputField.text.toString())
    }
}
