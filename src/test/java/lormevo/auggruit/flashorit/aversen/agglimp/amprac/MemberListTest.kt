package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import android.content.Intent
import app.api.ApiClient
import app.run.awaitMain
import app.run.idleUntil
import app.run.tap
import backend.standin.GpsBackend
import com.hjmobigps.location.R
import kotlinx.coroutines.MainScope
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: home's two member-list entries open the list in its two modes; it lists the members and asks again on a new intent. */
@RunWith(RobolectricTestRunner::class)
class MemberListTest {

    private fun addFriend(code: String) {
        var added: Any? = null
        ApiClient.postWithParamsAsync(MainScope(), code, { added = it }, { added = it })
        awaitMain { added != null }
    }

    @Test
    fun theListShowsTheMembersAndAsksAgainOnANewIntent() {
        val backend = GpsBackend.startForApp()
        addFriend("12345678")
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        fun opened(entry: Int): Intent {
            tap(home.findViewById(entry))
            idleUntil { shadowOf(home).peekNextStartedActivity() != null } // the list's ad step
            return shadowOf(home).nextStartedActivity
        }
        val list = Robolectric.buildActivity(CurerneActivity::class.java, opened(R.id.imporus)).setup()
        val shown = { list.get().binding.recyclerView.adapter!!.itemCount }
        awaitMain { shown() == backend.friends().size }

        addFriend("87654321")
        list.newIntent(opened(R.id.requavai)) // the other mode, to the list already open
        awaitMain { shown() == backend.friends().size }
    }
}
