package lormevo.auggruit.flashorit.aversen.rentevai.quantetai

import app.run.awaitMain
import app.run.tap
import android.view.View
import app.api.ApiClient
import app.api.WarnAreaCreator
import app.binding.ScrollListBinding
import app.prefs2.SharedPrefs
import app.tracking2.RemoteConfigKeys
import backend.standin.GpsBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The alert history lists the last week's records, a row opens the area's records; with none, it leads to the warn areas. */
@RunWith(RobolectricTestRunner::class)
class AlertHistoryTest {

    private val backend = GpsBackend.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    @After
    fun stopBackend() = backend.stop()


    @Test
    fun recordsListAndOpenTheAreaRecordsAndNoRecordsLeadToTheWarnAreas() {
        SharedPrefs.putLong(RemoteConfigKeys.splashTimeout, 0) // no ad loads here (hidden unit ids): the ads give up at once
        val empty = Robolectric.buildActivity(FinmanitActivity::class.java).setup().get()
        awaitMain(Duration.ofSeconds(1)) { empty.binding.bodyLayout.visibility == View.VISIBLE }
        tap(empty.binding.headerText)
        var opened: String? = null // the screen it opens, past a permission request the start may have made
        awaitMain(Duration.ofSeconds(1)) {
            generateSequence { shadowOf(empty).nextStartedActivity }.forEach { opened = it.component?.className ?: opened }
            opened != null
        }
        assertEquals(LacnitActivity::class.java.name, opened)

        runBlocking { repeat(2) { WarnAreaCreator(mapOf("name" to "area $it"), "key-$it").fetch() } }
        val history = Robolectric.buildActivity(FinmanitActivity::class.java).setup().get()
        assertEquals(8 * 86_400_000L - 1, history.endMillis - history.startMillis) // from a week ago to the end of today
        awaitMain(Duration.ofSeconds(1)) { history.adapter.data.size == 2 }
        assertEquals(View.GONE, history.binding.bodyLayout.visibility)
        assertEquals(2, backend.received("gps/area/all/record").size)

        history.binding.recyclerList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(0).performClick()
        val next = shadowOf(history).nextStartedActivity
        assertEquals(MultirativActivity::class.java.name, next.component!!.className)
        val records = Robolectric.buildActivity(MultirativActivity::class.java, next).setup().get()
        awaitMain(Duration.ofSeconds(1)) { records.adapter.data.size == 2 }
        assertEquals(3, backend.received("gps/area/all/record").size)
        assertTrue((records.getBinding() as ScrollListBinding).itemList.adapter === records.adapter)
    }
}
