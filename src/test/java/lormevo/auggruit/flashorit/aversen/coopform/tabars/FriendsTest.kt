/*
 * Drives PermagraphActivity with fine location granted. It waits for the view model's first state,
 * adds a friend by code and waits for one more row. It then checks that the add form is hidden and
 * its field cleared, and that clicking the first row's switch flips canViewMe and sends exactly
 * one request.
 */
package lormevo.auggruit.flashorit.aversen.coopform.tabars

import app.run.awaitMain
import android.Manifest
import android.view.View
import backend.standin.GpsBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A friend added by code joins the list, and the "may see me" switch reaches the server. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {


    @Test
    fun aCodeAddsAFriendAndTheSwitchIsSent() {
        val backend = GpsBackend.startForApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PermagraphActivity::class.java).setup().get()
        val binding = activity.binding
        // The row count is taken only after the first state arrives, so it includes the friends
        // already loaded.
        awaitMain(Duration.ofMillis(100)) { activity.viewModel.firstState.value != null }
        val before = activity.adapter.itemCount

        binding.queryField.setText("12345678")
        binding.counterText.performClick() // add
        awaitMain(Duration.ofMillis(100)) { activity.adapter.itemCount == before + 1 }
        assertEquals(View.GONE, binding.filterLayout.visibility)
        assertEquals("", binding.queryField.text.toString())

        val sent = backend.received("gps/follow/friends").size
        val row = binding.resultList.findViewHolderForAdapterPosition(0)!!.itemView
        // The flag is read before the click, so the wait works whichever way the switch starts.
        val wasOn = activity.adapter.data[0].canViewMe
        row.findViewById<View>(com.hjmobigps.location.R.id.briecit).performClick()
        awaitMain(Duration.ofMillis(100)) { activity.adapter.data[0].canViewMe != wasOn }
        // The count was taken just before the click, so only the switch's own request is measured.
        assertEquals(sent + 1, backend.received("gps/follow/friends").size)
    }
}
