package lormevo.auggruit.flashorit.aversen.trinkcho.alleien

import app.run.awaitMain
import app.run.tap
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

/** J3: the first run's language picker lists the languages; the one tapped and confirmed becomes the app's, then the guide opens. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    @Test
    fun theConfirmedLanguageIsAppliedAndTheGuideOpens() {
        val splash = Robolectric.buildActivity(GriexiblActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val picker = Robolectric.buildActivity(InfurrenActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        awaitMain { picker.adapter.data.size > 1 }

        val spanish = picker.adapter.data.indexOfFirst { it.lang == "es" }
        tap(picker.binding.messageList.findViewHolderForAdapterPosition(spanish)!!.itemView.findViewById(R.id.bluepmutua))
        tap(picker.binding.timeText) // confirm
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", picker.resources.configuration.locales[0].language)
        assertEquals(GuaraudgActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }
}
