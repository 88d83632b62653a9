/*
 * Builds the widget's RemoteViews into a real view tree and checks one label against its string
 * resource. It then clicks a button and follows the two hops that click starts: first to
 * ChapeesiActivity, then to the screen that activity opens, which openedFromTheSplash resolves
 * from the started intent.
 */
package app.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hjmobigps.location.R
import app.run.openedFromTheSplash
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.ChapeesiActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget shows its four labelled buttons; a tap goes through the tap screen to the screen its code names. */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetTest {

    @Test
    fun theWidgetShowsItsButtonsAndATapOpensTheTapScreen() {
        val app = RuntimeEnvironment.getApplication()
        // apply inflates the RemoteViews under a FrameLayout parent, so their click intents can be
        // fired with performClick.
        val widget = HomeWidgetProvider.buildViews(app).apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.exacsitat), widget.findViewById<TextView>(R.id.perfofocu).text.toString())

        widget.findViewById<View>(R.id.rollars).performClick() // code 54
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(ChapeesiActivity::class.java.name, tap.component!!.className)
        // The tap screen is set up with the captured intent itself, so it reads whatever the
        // widget's click carried.
        val tapScreen = Robolectric.buildActivity(ChapeesiActivity::class.java, tap).setup().get()
        assertEquals(LaunffeActivity::class.java.name, openedFromTheSplash(shadowOf(tapScreen).nextStartedActivity))
    }
}
