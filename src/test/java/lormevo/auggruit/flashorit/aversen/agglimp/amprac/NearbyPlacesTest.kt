package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import app.binding.CardLayoutBinding
import app.run.opens
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Home's third tile opens the nearby places at home's location; a category asks for a maps app. */
@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {

    @Test
    fun aCategoryFromHomesTileLooksForAMapsApp() {
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val places = Robolectric.buildActivity(ProflowerActivity::class.java, opens(home, home.binding.frameOne)).setup().get()
        // home's location as its marker reads it (the hidden extra keys are one, so the last value is read)
        assertEquals(home.savedLocation().second, places.longitude, 1e-9)
        (places.binding as CardLayoutBinding).sixthCard.performClick()
        // no maps app on this device: the screen says so
        assertEquals(places.getString(R.string.lullcurly), ShadowToast.getTextOfLatestToast())
    }
}
