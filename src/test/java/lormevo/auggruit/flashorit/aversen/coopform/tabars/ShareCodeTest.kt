package lormevo.auggruit.flashorit.aversen.coopform.tabars

import app.run.awaitMain
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import app.ads.sync.DialogBinding
import backend.standin.GpsBackend
import com.hjmobigps.location.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The share code from the server shows and is copied; the code dialog answers with a toast. */
@RunWith(RobolectricTestRunner::class)
class ShareCodeTest {


    @Test
    fun theServersCodeIsSharedAndTheDialogAnswers() {
        val backend = GpsBackend.startForApp()
        val activity = Robolectric.buildActivity(LaunffeActivity::class.java).setup().get()
        awaitMain(Duration.ofMillis(100)) { activity.binding.subtitleText.text.toString() == backend.shareCode }

        activity.binding.titleText.performClick() // copy and share; the first time the code dialog follows
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the digits of the copied text are compared, so surrounding words or spacing do not
        // matter.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.filter { it.isDigit() }.contains(backend.shareCode))

        // The dialog's binding and its views are loosely typed, so they are cast to reach the
        // input and the button.
        val form = activity.progressDialog!!.binding as DialogBinding
        (form.secondaryInput as EditText).setText("87654321")
        (form.firstView as View).performClick() // send
        // The wait is on the exact sent text, so a different last toast makes it time out.
        awaitMain(Duration.ofMillis(100)) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.rolleenc_sent) }
    }
}
