/*
 * Starts from the splash screen and builds the activity it launches, InfurrenActivity, then waits
 * until its adapter lists more than one language. Tapping the row for "es" and then timeText must
 * switch both the default Locale and the activity's configuration to Spanish and start
 * GuaraudgActivity.
 */
package lormevo.auggruit.flashorit.aversen.trinkcho.alleien

import app.run.awaitMain
import app.run.runSplash
import app.run.tap
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The first run's language picker lists the languages; the one tapped and confirmed becomes the app's, then the guide opens. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    @Test
    fun theConfirmedLanguageIsAppliedAndTheGuideOpens() {
        val picker = Robolectric.buildActivity(InfurrenActivity::class.java, shadowOf(runSplash()).nextStartedActivity).setup().get()
        awaitMain { picker.adapter.data.size > 1 }

        val spanish = picker.adapter.data.indexOfFirst { it.lang == "es" }
        // findViewHolderForAdapterPosition gives null for a row with no bound view, so this needs
        // the Spanish row to be laid out.
        tap(picker.binding.messageList.findViewHolderForAdapterPosition(spanish)!!.itemView.findViewById(R.id.bluepmutua))
        tap(picker.binding.timeText) // confirm
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", picker.resources.configuration.locales[0].language)
        assertEquals(GuaraudgActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }
}
