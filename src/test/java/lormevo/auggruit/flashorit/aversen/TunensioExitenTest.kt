/*
 * Follows the path from the four-row TunensioActivity to ExitenActivity. It checks the header
 * title and that the privacy row starts the web screen. It then relaunches that intent with an
 * address extra and checks the loaded URL, the header text and that the back arrow finishes the
 * screen.
 */
package lormevo.auggruit.flashorit.aversen

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.binding.IconActionBinding
import app.binding.WebViewBinding
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.assimtio.TunensioActivity
import lormevo.auggruit.flashorit.aversen.datactio.ExitenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The four-row screen opens the web page, which shows the address from its intent. */
@RunWith(RobolectricTestRunner::class)
class TunensioExitenTest {

    @Test
    fun theFirstRowOpensTheWebPageAndTheWebPageLoadsItsAddress() {
        val tunensio = Robolectric.buildActivity(TunensioActivity::class.java).setup().get()
        // The lazy binding is typed more broadly, so it is cast to the concrete layout binding to
        // reach its views.
        val rows = tunensio.bindingLazy.value as IconActionBinding
        // The header's title view is loosely typed in the binding, hence the cast to TextView.
        assertEquals(tunensio.getString(R.string.cruihil), (rows.includedBinding.activatedIds as TextView).text.toString())

        rows.subtitleText.performClick() // privacy policy
        val next = shadowOf(tunensio).nextStartedActivity
        assertEquals(ExitenActivity::class.java.name, next.component!!.className)

        // the address a caller passes (both hidden extra keys read "" here, so one extra carries it)
        val url = "http://127.0.0.1/privacy"
        // Copying the captured intent keeps what Tunensio put on it, and the extra added here is
        // the one this screen reads.
        val exiten = Robolectric.buildActivity(ExitenActivity::class.java, Intent(next).putExtra(ExitenActivity.EXTRA_URL, url)).setup().get()
        val page = exiten.bindingHolder.value as WebViewBinding
        // The shadow records the last URL passed to loadUrl, so the load is confirmed without a
        // network.
        assertEquals(url, shadowOf(page.firstWebView).lastLoadedUrl)
        assertEquals(url, (page.includedBinding.activatedIds as TextView).text.toString())

        (page.includedBinding.controlNormalIds as ImageView).performClick() // back arrow
        // isFinishing is true once finish() has been called, before the activity is destroyed.
        assertTrue(exiten.isFinishing)
    }
}
