package lormevo.auggruit.flashorit.aversen.assimtio

import app.binding.RelativeLayoutBinding
import app.run.awaitMain
import app.run.tap
import backend.standin.GpsBackend
import com.hjmobigps.location.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A code typed and submitted reaches the API, and the screen says it was sent and closes. */
@RunWith(RobolectricTestRunner::class)
class SubmitCodeTest {

    @Test
    fun aSubmittedCodeIsSentAndTheResultShown() {
        val backend = GpsBackend.startForApp()
        // Counting before and after, rather than assuming zero, tolerates requests made earlier on
        // the same path.
        val sent = backend.received("gps/follow/friends").size
        val screen = Robolectric.buildActivity(RolleencActivity::class.java).setup().get()
        val form = screen.bindingLazy.value as RelativeLayoutBinding
        form.editText.setText("87654321")
        tap(form.textView) // submit
        // The answer arrives asynchronously, so the main looper runs until some toast exists
        // before its text is checked.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.rolleenc_sent), ShadowToast.getTextOfLatestToast())
        assertEquals(sent + 1, backend.received("gps/follow/friends").size)
        assertTrue(screen.isFinishing)
    }
}
