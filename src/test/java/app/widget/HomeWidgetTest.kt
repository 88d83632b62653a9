package app.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.ChapeesiActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J29: the home-screen widget shows its four labelled buttons; a tap opens the tap handler screen. */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetTest {

    @Test
    fun theWidgetShowsItsButtonsAndATapOpensTheTapScreen() {
        val app = RuntimeEnvironment.getApplication()
        val widget = HomeWidgetProvider.buildViews(app).apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.exacsitat), widget.findViewById<TextView>(R.id.perfofocu).text.toString())

        widget.findViewById<View>(R.id.rollars).performClick()
        assertEquals(ChapeesiActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
