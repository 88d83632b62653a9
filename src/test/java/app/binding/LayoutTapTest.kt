/*
 * Builds each listed activity and dialog and finds each listed control. Every control must be
 * shown with a non-zero size and must not overlap the top bar unless it sits inside that bar. The
 * screen's own handler is then swapped for a recording one, and a down/up MotionEvent pair is
 * dispatched at the control's centre through the window's root view. A tap counts only if the
 * recording listener has fired once the main looper is idled. Screens get one second of looper
 * time after setup; dialogs are shown on a host activity and dismissed after their check.
 */
package app.binding

import analytics2.EventQueue
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.OnboardingDialog
import app.ads.ui.PrivacyDialog
import app.ui.dialog.PromoDialog
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.ProflowerActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.assimtio.RolleencActivity
import lormevo.auggruit.flashorit.aversen.assimtio.TunensioActivity
import lormevo.auggruit.flashorit.aversen.assimtio.UntrersioActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity
import lormevo.auggruit.flashorit.aversen.figuhel.RudisumActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import lormevo.auggruit.flashorit.aversen.minurc.AcceettlActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each screen's and dialog's controls show with a size, lie clear of the top bar, and a finger tap
 * at their centre (a real MotionEvent through the window, not performClick) reaches their handler.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutTapTest {
    // screen, its top bar (0: none), the controls its code hands a click or check handler
    private val screens = listOf<Triple<Class<out Activity>, Int, IntArray>>(
        Triple(GriexiblActivity::class.java, 0, intArrayOf(R.id.casurke, R.id.revivcolon, R.id.harrralit)),
        Triple(InfurrenActivity::class.java, R.id.percteu, intArrayOf(R.id.regller)),
        Triple(GuaraudgActivity::class.java, 0, intArrayOf(R.id.identheap)),
        Triple(HumgetatActivity::class.java, R.id.percteu, intArrayOf(R.id.stovtnes, R.id.theoector, R.id.rotalull, R.id.outsenea,
            R.id.accorat, R.id.niggutpu, R.id.polluuat, R.id.rearvague, R.id.settings, R.id.stares, R.id.tortianc, R.id.comhor,
            R.id.affluivel, R.id.conven, R.id.devveral, R.id.doclum, R.id.entaepti, R.id.faitemp, R.id.filter_constraint_stack,
            R.id.ignresqu, R.id.imporus, R.id.requavai, R.id.seekrusad, R.id.strarin, R.id.tutorial_linearlayoutcompat_stack)),
        Triple(ProflowerActivity::class.java, R.id.percteu, intArrayOf(R.id.effetruan, R.id.excithawk, R.id.freilit, R.id.outlpos,
            R.id.perceonom, R.id.practnativ, R.id.impeggl)),
        Triple(RequatteActivity::class.java, R.id.rq_header_layout, intArrayOf(R.id.rq_back_image, R.id.rq_avatar_image, R.id.rq_menu_layout,
            R.id.rq_close_icon, R.id.rq_label_text, R.id.rq_logo_image, R.id.rq_name_text, R.id.rq_detail_layout, R.id.rq_banner_image)),
        Triple(PermagraphActivity::class.java, R.id.percteu, intArrayOf(R.id.freqwhil, R.id.ashantl, R.id.stares)),
        Triple(LaunffeActivity::class.java, R.id.percteu, intArrayOf(R.id.calibtor, R.id.chiixtur)),
        Triple(RolleencActivity::class.java, 0, intArrayOf(R.id.discnsio)),
        Triple(AcceettlActivity::class.java, R.id.facaricat, intArrayOf(R.id.disilvile)),
        Triple(TunensioActivity::class.java, R.id.percteu, intArrayOf(R.id.econoprofi, R.id.escaletric, R.id.endegadge, R.id.modifhast)),
        Triple(RudisumActivity::class.java, R.id.percteu, intArrayOf(R.id.barrasen, R.id.chat_frame_part)),
        Triple(UntrersioActivity::class.java, R.id.un_included_binding, intArrayOf(R.id.un_first_layout, R.id.un_second_layout, R.id.un_inner_layout)),
        Triple(CurerneActivity::class.java, R.id.curerne_title_bar, intArrayOf(R.id.stovtnes)),
        Triple(GenelysActivity::class.java, R.id.clotplain, intArrayOf(R.id.meanessay, R.id.curaativ, R.id.ecosyrfron)),
        Triple(FinmanitActivity::class.java, R.id.percteu, intArrayOf(R.id.undliz, R.id.ingeranea)),
        Triple(VistatuActivity::class.java, R.id.vistatu_status_layout, intArrayOf(R.id.vistatu_left_icon, R.id.vistatu_right_icon,
            R.id.vistatu_header_left, R.id.vistatu_header_right, R.id.vistatu_banner_icon, R.id.vistatu_share_icon, R.id.vistatu_settings_icon)),
    )

    @After
    fun emptyTheEventQueue() { // the screens' events would fill the queue the analytics test starts from
        // Both the batch and the pending list are emptied, so events these screens log do not
        // remain queued.
        EventQueue.batch.clear()
        EventQueue.pending.clear()
    }

    @Test
    fun eachScreensControlsShowClearOfTheTopBarAndTakeAFingerTap() {
        // The backend the app's screens talk to is started before any screen is built; its handle
        // is not kept because this test checks only views.
        backend.standin.GpsBackend.startForApp()
        for ((screen, bar, controls) in screens) {
            // setup() takes each activity through create, start and resume, so its views are
            // attached and laid out before they are measured.
            val activity = Robolectric.buildActivity(screen).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screens' delayed first layout steps
            // The decor view is the root for both lookups and touch dispatch, so the tap travels
            // through the whole window hierarchy.
            checkTaps(activity.window.decorView, bar, controls, screen.simpleName)
        }
    }

    @Test
    fun eachDialogsControlsTakeAFingerTap() {
        // The test expects a back press on the home screen to leave mapDialog set; the `!!` fails
        // the test if it does not.
        val home = Robolectric.buildActivity(HumgetatActivity::class.java).setup().get()
        home.onBackPressedDispatcher.onBackPressed()
        checkDialog(home.mapDialog!!, R.id.wheerio, R.id.edicalf)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each MultiLayoutDialog variant, chosen by its first argument, is checked with its own
        // control ids on one shared host activity.
        checkDialog(MultiLayoutDialog(0, host, false), R.id.wheerio, R.id.subcos)
        checkDialog(MultiLayoutDialog(1, host, false), R.id.wheerio, R.id.depriilit)
        checkDialog(MultiLayoutDialog(2, host, false), R.id.depriilit, R.id.wheerio)
        checkDialog(MultiLayoutDialog(4, host, false), R.id.appaphe)
        checkDialog(MultiLayoutDialog(5, host, false), R.id.emphaompl, R.id.culturehan)
        checkDialog(PrivacyDialog(host, "", ""), R.id.emphaompl, R.id.detcame, R.id.antren, R.id.upgishe, R.id.tortianc)
        // The cast makes the call resolve to the constructor overload that takes a Context.
        checkDialog(PromoDialog(host as android.content.Context), R.id.promo_icon, R.id.promo_label)
        checkDialog(OnboardingDialog(host, 1), R.id.regller)
    }

    /**
     * Shows the dialog only if it is not already up (mapDialog may be showing after the back
     * press) and idles the looper so it lays out. It checks the dialog with no top bar, then
     * dismisses it so the next dialog is checked alone.
     */
    private fun checkDialog(dialog: Dialog, vararg controls: Int) {
        if (!dialog.isShowing) dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        checkTaps(dialog.window!!.decorView, 0, controls, dialog.javaClass.simpleName)
        dialog.dismiss()
    }

    private fun checkTaps(root: View, barId: Int, controls: IntArray, where: String) {
        // A barId of 0 means the screen has no top bar. Otherwise the bar is looked up in the same
        // root as the controls.
        val bar = if (barId == 0) null else root.findViewById<View>(barId)
        for (id in controls) {
            val view = root.findViewById<View>(id)
            val name = where + "/" + view.resources.getResourceEntryName(id)
            // isShown needs the view and every ancestor to be visible and attached; a zero width
            // or height would leave no area to tap.
            assertTrue("$name shows", view.isShown && view.width > 0 && view.height > 0)
            val box = boxOf(view)
            // Controls inside the bar are exempt. Any other control's window box must not
            // intersect the bar's box: a control at Rect(0, 0, 100, 50) under a bar at Rect(0, 0,
            // 1080, 120) fails.
            if (bar != null && !isWithin(view, bar)) assertFalse("$name is under the top bar", Rect.intersects(box, boxOf(bar)))
            var reached = false
            // A CompoundButton is checked through a checked-change listener, since a tap toggles
            // it. Any other control must already carry a click listener from the screen's own code
            // before the test replaces it.
            if (view is CompoundButton) {
                view.setOnCheckedChangeListener { _, _ -> reached = true }
            } else {
                // hasOnClickListeners is read before setOnClickListener below replaces the
                // listener, so it reports the screen's own handler.
                assertTrue("$name has a handler", view.hasOnClickListeners())
                view.setOnClickListener { reached = true }
            }
            // Both events share one down time and event time, so the pair forms a tap with no
            // delay or movement.
            val time = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // The coordinates are window coordinates from boxOf; dispatching them at the decor
                // view relies on that view sitting at the window's origin.
                root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, box.exactCenterX(), box.exactCenterY(), 0))
            }
            // Android posts the click from ACTION_UP rather than running it inline, so the looper
            // is idled before `reached` is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("a tap at the centre of $name reaches its handler", reached)
        }
    }

    private fun boxOf(view: View): Rect {
        // getLocationInWindow fills in the x and then the y of the view's top-left corner.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // A view at (40, 300) sized 200 by 80 gives Rect(40, 300, 240, 380), whose centre (140,
        // 340) is where the tap lands.
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * Walks up from the view itself through View parents, stopping at a parent that is not a View.
     * It is true when the bar is the view or any ancestor, compared by identity.
     */
    private fun isWithin(view: View, bar: View): Boolean =
        generateSequence(view) { it.parent as? View }.any { it === bar }
}
