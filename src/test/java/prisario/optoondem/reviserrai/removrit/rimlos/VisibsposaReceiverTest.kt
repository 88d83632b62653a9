/*
 * Forces AppConfigurator.trackingEnabled to false, passes an intent to a new VisibsposaReceiver,
 * and expects the flag to be true afterwards.
 */
package prisario.optoondem.reviserrai.removrit.rimlos

import android.content.Intent
import app.ads5.AppConfigurator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VisibsposaReceiverTest {

    @Test
    fun itsActionTurnsTrackingOn() {
        // Cleared first so a true result can only come from the receiver.
        AppConfigurator.trackingEnabled = false
        // the action is a hidden string, read as "" here
        VisibsposaReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(""))
        assertTrue(AppConfigurator.trackingEnabled)
    }
}
