/*
 * Inflates every layout listed in `layouts` through an activity's inflater and checks that
 * ViewFinder.findChildViewById finds each listed id as an instance of the expected class. This is
 * the lookup and type that the bindings rely on. The same inflater is then used to check
 * LayoutBinding.bind on the top bar inside liteluen, bind's failure message on an empty
 * FrameLayout, and DefeatLayoutBinding.inflate. The inflater is built lazily on first use and
 * reused by every test on the instance.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui6.LayoutBinding
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.approtube.manheigh.Cirlocat
import lormevo.auggruit.flashorit.approtube.manheigh.Intesltrat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each binding's layout holds every view its inflater looks up, with the type it casts to. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    // an activity's inflater, as the screens use: it also inflates the map <fragment> tags
    private val inflater: LayoutInflater by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater }

    /**
     * Maps each layout to the ids looked up in it and the class each found view must be an
     * instance of. isInstance accepts subclasses, so a TextView entry also passes for an
     * AppCompatTextView, and a View entry only checks that the id exists. Ids such as percteu,
     * extrtivat or manega recur across layouts because each layout is inflated and searched on its
     * own. Layouts that are not listed are not checked, and a new lookup in a binding needs its id
     * and class added to that layout's list.
     */
    private val layouts = mapOf(
        R.layout.arithbiase to listOf(R.id.appcompattextview_secondary_808 to AppCompatTextView::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.disilvile to AppCompatButton::class.java, R.id.eruplat to AppCompatEditText::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.facaricat to AppCompatTextView::class.java, R.id.ironratio to AppCompatTextView::class.java, R.id.undeiou to FrameLayout::class.java),
        R.layout.demvance to listOf(R.id.begrstac to LinearLayout::class.java, R.id.casurke to TextView::class.java, R.id.crocotrunk to TextView::class.java, R.id.demarde to ImageView::class.java, R.id.details_textview_tertiary to TextView::class.java, R.id.disaig to FrameLayout::class.java, R.id.harrralit to AppCompatCheckBox::class.java, R.id.heartsica to TextView::class.java, R.id.hosrac to ProgressBar::class.java, R.id.innovmen to Guideline::class.java, R.id.list_frame_view to FrameLayout::class.java, R.id.revivcolon to TextView::class.java, R.id.textview_filled to TextView::class.java),
        R.layout.sopiou to listOf(R.id.appoalysi to FrameLayout::class.java, R.id.aptblan to AppCompatEditText::class.java, R.id.ashantl to AppCompatImageView::class.java, R.id.cansio to LottieAnimationView::class.java, R.id.clustnti to RelativeLayout::class.java, R.id.functai to ImageView::class.java, R.id.humclai to AppCompatTextView::class.java, R.id.manega to RecyclerView::class.java, R.id.minimques to FrameLayout::class.java, R.id.percteu to FrameLayout::class.java, R.id.settings_recyclerview_sub to RecyclerView::class.java, R.id.stares to AppCompatTextView::class.java),
        R.layout.compashi to listOf(R.id.details_appcompatedittext_inner_970 to AppCompatEditText::class.java, R.id.discnsio to AppCompatTextView::class.java, R.id.funtio to AppCompatEditText::class.java, R.id.unloaphasi to FrameLayout::class.java),
        R.layout.imagicalm to listOf(R.id.appcompattextview_bottom to AppCompatTextView::class.java, R.id.appcompattextview_tertiary to AppCompatTextView::class.java, R.id.assielit to AppCompatTextView::class.java, R.id.blanksio to FrameLayout::class.java, R.id.comicntiou to AppCompatTextView::class.java, R.id.econoprofi to AppCompatTextView::class.java, R.id.endegadge to AppCompatImageView::class.java, R.id.escaletric to AppCompatTextView::class.java, R.id.imageview_small to ImageView::class.java, R.id.modifhast to View::class.java, R.id.percteu to FrameLayout::class.java, R.id.respopea to FrameLayout::class.java),
        R.layout.liteluen to listOf(R.id.caliusio to WebView::class.java, R.id.cart_webview_premium to WebView::class.java, R.id.notification_webview_backup_659 to WebView::class.java, R.id.percteu to FrameLayout::class.java, R.id.settings_webview_backup to WebView::class.java),
        R.layout.marbten to listOf(R.id.barrasen to FrameLayout::class.java, R.id.chat_frame_part to FrameLayout::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.curonshi to FrameLayout::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.payment_frame_content to FrameLayout::class.java, R.id.percteu to FrameLayout::class.java, R.id.undeiou to FrameLayout::class.java, R.id.view_default to View::class.java),
        R.layout.tutorestor to listOf(R.id.list_frame_element to FrameLayout::class.java, R.id.manega to RecyclerView::class.java, R.id.minimques to FrameLayout::class.java, R.id.percteu to FrameLayout::class.java, R.id.plasttanc to FrameLayout::class.java),
        R.layout.badmimis to listOf(R.id.carrynde to LinearLayout::class.java, R.id.manega to RecyclerView::class.java, R.id.minimques to FrameLayout::class.java, R.id.percteu to FrameLayout::class.java, R.id.trending_frame_widget to FrameLayout::class.java),
        R.layout.disralth to listOf(R.id.brieenuit to LinearLayoutCompat::class.java, R.id.conduedi to TextView::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.disaghover to AppCompatTextView::class.java, R.id.divendors to AppCompatTextView::class.java, R.id.emphaompl to AppCompatImageView::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.list_textview_outer to TextView::class.java, R.id.prottac to TextView::class.java, R.id.undeiou to FrameLayout::class.java),
        R.layout.cosylexit to listOf(R.id.comments_constraint_panel to ConstraintLayout::class.java, R.id.cruenniu to TextView::class.java, R.id.retaitio to LottieAnimationView::class.java),
        R.layout.longirami to listOf(R.id.capacanc to TextView::class.java, R.id.collaspite to Space::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.facaricat to TextView::class.java, R.id.hocgneti to TextView::class.java, R.id.list_textview_optional to TextView::class.java, R.id.textview_premium to TextView::class.java, R.id.undeiou to FrameLayout::class.java),
        R.layout.blendstoc to listOf(R.id.appalan to TextView::class.java, R.id.assielit to TextView::class.java, R.id.facaricat to TextView::class.java, R.id.history_constraint_element to ConstraintLayout::class.java, R.id.indiglos to ImageView::class.java, R.id.reiettin to ImageView::class.java, R.id.textview_large to TextView::class.java),
        R.layout.illweigh to listOf(R.id.creatlbei to TextView::class.java, R.id.dislegal to TextView::class.java, R.id.expernis to EditText::class.java, R.id.favorites_textview_center to TextView::class.java, R.id.filter_textview_outer to TextView::class.java, R.id.healmeste to TextView::class.java, R.id.login_textview_default to TextView::class.java, R.id.minorensiv to TextView::class.java, R.id.underonito to TextView::class.java),
        R.layout.defeat to listOf(R.id.attrina to AppCompatImageView::class.java, R.id.details_linearlayoutcompat_frame to LinearLayoutCompat::class.java, R.id.grabstark to AppCompatTextView::class.java, R.id.grautic to AppCompatImageView::class.java, R.id.history_appcompattextview_top to AppCompatTextView::class.java, R.id.promuou to Intesltrat::class.java, R.id.regller to AppCompatTextView::class.java, R.id.sharinabl to AppCompatTextView::class.java, R.id.user_appcompatimageview_main_460 to AppCompatImageView::class.java),
        R.layout.vollitio to listOf(R.id.accorat to TextView::class.java, R.id.affluivel to TextView::class.java, R.id.comhor to FrameLayout::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.conven to AppCompatTextView::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.devveral to AppCompatImageView::class.java, R.id.doclum to ImageView::class.java, R.id.entaepti to AppCompatImageView::class.java, R.id.extranda to LinearLayoutCompat::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.faitemp to AppCompatTextView::class.java, R.id.filter_constraint_stack to ConstraintLayout::class.java, R.id.ignresqu to AppCompatImageView::class.java, R.id.imporus to AppCompatTextView::class.java, R.id.minimques to FrameLayout::class.java, R.id.niggutpu to TextView::class.java, R.id.outsenea to AppCompatImageView::class.java, R.id.percteu to FrameLayout::class.java, R.id.polluuat to TextView::class.java, R.id.rearvague to TextView::class.java, R.id.requavai to TextView::class.java, R.id.rotalull to LinearLayoutCompat::class.java, R.id.seekrusad to TextView::class.java, R.id.settings to FrameLayout::class.java, R.id.stares to FrameLayout::class.java, R.id.strarin to AppCompatImageView::class.java, R.id.theoector to ConstraintLayout::class.java, R.id.tortianc to FrameLayout::class.java, R.id.tutorial_linearlayoutcompat_stack to LinearLayoutCompat::class.java, R.id.undeiou to FrameLayout::class.java, R.id.waxaisle to LinearLayout::class.java),
        R.layout.pulleoss to listOf(R.id.admitar to ImageView::class.java, R.id.calibtor to AppCompatTextView::class.java, R.id.cart_frame_section_427 to FrameLayout::class.java, R.id.chiixtur to AppCompatImageView::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.foeend to AppCompatTextView::class.java, R.id.percteu to FrameLayout::class.java, R.id.refreker to FrameLayout::class.java, R.id.undeiou to FrameLayout::class.java),
        R.layout.swiarit to listOf(R.id.appcompatimageview_main_283 to AppCompatImageView::class.java, R.id.attrina to AppCompatImageView::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.dubioximu to NestedScrollView::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.grautic to AppCompatImageView::class.java, R.id.identheap to AppCompatTextView::class.java, R.id.messaging_appcompattextview_floating to AppCompatTextView::class.java, R.id.onscipa to AppCompatImageView::class.java, R.id.perccou to LinearLayoutCompat::class.java, R.id.regller to AppCompatTextView::class.java, R.id.resiatio to AppCompatImageView::class.java, R.id.undeiou to FrameLayout::class.java, R.id.user_linearlayoutcompat_group_565 to LinearLayoutCompat::class.java),
        R.layout.visclte to listOf(R.id.appcompattextview_premium to AppCompatTextView::class.java, R.id.apprerin to AppCompatTextView::class.java, R.id.carrynde to LinearLayout::class.java, R.id.ingeranea to AppCompatTextView::class.java, R.id.manega to RecyclerView::class.java, R.id.minimques to FrameLayout::class.java, R.id.percteu to FrameLayout::class.java, R.id.undliz to AppCompatTextView::class.java),
        R.layout.autopai to listOf(R.id.appcompattextview_inner to AppCompatTextView::class.java, R.id.contrlusiv to FrameLayout::class.java, R.id.dashboard_textview_clickable to TextView::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.flatruc to LottieAnimationView::class.java, R.id.grabstark to AppCompatTextView::class.java, R.id.manega to RecyclerView::class.java, R.id.meanessay to ImageView::class.java, R.id.percteu to FrameLayout::class.java, R.id.regller to AppCompatTextView::class.java, R.id.undeiou to FrameLayout::class.java),
        R.layout.doomemon to listOf(R.id.antictfu to RelativeLayout::class.java, R.id.clotplain to LinearLayoutCompat::class.java, R.id.curaativ to AppCompatTextView::class.java, R.id.ecosyrfron to AppCompatTextView::class.java, R.id.fulfiulfi to LinearLayoutCompat::class.java, R.id.manega to RecyclerView::class.java, R.id.meanessay to ImageView::class.java, R.id.menu_constraint_column to ConstraintLayout::class.java, R.id.minimques to FrameLayout::class.java, R.id.payment_linearlayoutcompat_section to LinearLayoutCompat::class.java, R.id.settings_linearlayoutcompat_stack to LinearLayoutCompat::class.java, R.id.superhove to Cirlocat::class.java),
        R.layout.recaplet to listOf(R.id.contrlusiv to FrameLayout::class.java, R.id.deplerenc to FrameLayout::class.java, R.id.effetruan to LinearLayoutCompat::class.java, R.id.excithawk to LinearLayoutCompat::class.java, R.id.extrtivat to LottieAnimationView::class.java, R.id.freilit to LinearLayoutCompat::class.java, R.id.impeggl to LinearLayoutCompat::class.java, R.id.notification_imageview_static to ImageView::class.java, R.id.outlpos to LinearLayoutCompat::class.java, R.id.perceonom to LinearLayoutCompat::class.java, R.id.percteu to FrameLayout::class.java, R.id.practnativ to LinearLayoutCompat::class.java, R.id.undeiou to FrameLayout::class.java),    )

    /**
     * Stops at the first missing or mistyped view, and its message names the layout and id by
     * resource entry name.
     */
    @Test
    fun everyLayoutHoldsTheViewsItsBindingLooksUp() {
        for ((layout, ids) in layouts) {
            // Each layout is inflated fresh with no parent and attachToRoot false, so ids resolve
            // only within that tree and the root's layout_* attributes are not applied.
            val root = inflater.inflate(layout, null, false)
            // Each pair is an id and the class the found view must be an instance of.
            for ((id, type) in ids) {
                // fail throws an AssertionError, so this branch never yields a value; its message
                // reads like "sopiou lacks manega".
                val view = ViewFinder.findChildViewById(id, root)
                    ?: fail("${root.resources.getResourceEntryName(layout)} lacks ${root.resources.getResourceEntryName(id)}")
                // Because fail is a Java void method, the elvis expression is typed as Any, hence
                // the `!!`. The message gives the view's actual class, for example "stares is
                // FrameLayout", when the type does not match.
                assertTrue("${root.resources.getResourceEntryName(id)} is ${view!!.javaClass.simpleName}", type.isInstance(view))
            }
        }
    }

    /**
     * The liteluen layout holds the top bar under percteu; binding that subtree must give a text
     * view, two image views and a checkableIds that is the bar's root itself.
     */
    @Test
    fun theTopBarBindsItsFourViews() {
        // liteluen is used because its entry in `layouts` lists percteu as a FrameLayout.
        val root = inflater.inflate(R.layout.liteluen, null, false)
        val header = LayoutBinding.bind(ViewFinder.findChildViewById(R.id.percteu, root))
        assertTrue(header.activatedIds is AppCompatTextView)
        assertTrue(header.controlNormalIds is AppCompatImageView)
        assertTrue(header.tabIds is AppCompatImageView)
        // assertSame checks identity: checkableIds must be the very object held as root.
        assertSame(header.root, header.checkableIds)
    }

    /**
     * Binding an empty view must throw a NullPointerException whose message ends with the resource
     * name of freqwhil, the first view bind fails to find.
     */
    @Test
    fun topBarBindNamesTheFirstMissingView() {
        // A FrameLayout with no children, so every lookup inside bind finds nothing.
        val bare = FrameLayout(RuntimeEnvironment.getApplication())
        try {
            LayoutBinding.bind(bare)
            // Reached only if bind returns normally. The catch below takes only
            // NullPointerException, so the AssertionError from fail still fails the test.
            fail()
        } catch (e: NullPointerException) {
            // endsWith accepts any prefix before "id/freqwhil", such as a package name.
            assertTrue(e.message!!.endsWith("id/freqwhil"))
        }
    }

    /**
     * DefeatLayoutBinding.inflate must do the inflating itself and expose a promo view, a sharing
     * text carrying the sharinabl id, and a root that getRoot returns unchanged.
     */
    @Test
    fun defeatInflatesThroughItsOwnInflate() {
        val binding = DefeatLayoutBinding.inflate(inflater)
        assertNotNull(binding.promoView)
        // Matches the defeat entry in `layouts`, where sharinabl is listed as an
        // AppCompatTextView.
        assertEquals(R.id.sharinabl, binding.sharingText.id)
        // The root property and getRoot() must return the same instance.
        assertSame(binding.root, binding.getRoot())
    }
}
