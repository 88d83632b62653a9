package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import app.run.addFriend
import app.run.awaitMain
import app.run.opens
import backend.standin.GpsBackend
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home's two member-list entries open the list in its two modes; it lists the members and asks again on a new intent. */
@RunWith(RobolectricTestRunner::class)
class MemberListTest {

    @Test
    fun theListShowsTheMembersAndAsksAgainOnANewIntent() {
        val backend = GpsBackend.startForApp()
        addFriend("12345678")
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        val list = Robolectric.buildActivity(CurerneActivity::class.java, opens(home, home.findViewById(R.id.imporus))).setup()
        val shown = { list.get().binding.recyclerView.adapter!!.itemCount }
        awaitMain { shown() == backend.friends().size }

        addFriend("87654321")
        list.newIntent(opens(home, home.findViewById(R.id.requavai))) // the other mode, to the list already open
        awaitMain { shown() == backend.friends().size }
    }
}
