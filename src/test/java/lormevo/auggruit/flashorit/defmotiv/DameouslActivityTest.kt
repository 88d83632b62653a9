/*
 * Checks the base behaviour of DameouslActivity through HookScreen, a subclass that records each
 * hook call by name. One test fixes the order in which creation runs the hooks and what repeats on
 * a later resume. The others cover the privacy-policy launch, the location-permission request and
 * showMessage's filtering.
 */
package lormevo.auggruit.flashorit.defmotiv

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import flags.ExitFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DameouslActivityTest {

    /**
     * Every hook appends its name to calls, so a test can compare the exact order the base class
     * runs them in.
     */
    class HookScreen : DameouslActivity() {
        val calls = mutableListOf<String>()
        /**
         * Lazy, so the same FrameLayout is returned each time the binding's root is read.
         */
        private val content by lazy { FrameLayout(this) }
        override fun getBinding() = ViewBinding { content }
        override fun onSetup() { calls += "onSetup" }
        /**
         * Records whether the root already has a parent, which shows the binding is set as content
         * before this hook runs; the expected entry is "onPreInit:true".
         */
        override fun onPreInit() { calls += "onPreInit:" + (content.parent != null) }
        override fun initData() { calls += "initData" }
        override fun initViews() { calls += "initViews" }
        override fun setupViews() { calls += "setupViews" }
        override fun setupToolbar() { calls += "setupToolbar" }
        override fun onPostInit() { calls += "onPostInit" }
        override fun observeData() { calls += "observeData" }
        override fun onLateSetup() { calls += "onLateSetup" }
        override fun onPostCreate() { calls += "onPostCreate" }
        override fun loadNativeAd() { calls += "loadNativeAd" }
        override fun showNativeAd() { calls += "showNativeAd" }
    }

    @Test
    fun createRunsTheHooksInOrderAfterShowingTheBinding() {
        val controller = Robolectric.buildActivity(HookScreen::class.java).setup()
        val screen = controller.get()
        assertEquals(listOf("onSetup", "onPreInit:true", "initData", "initViews", "setupViews", "setupToolbar",
            "onPostInit", "observeData", "onLateSetup", "onPostCreate", "loadNativeAd", "showNativeAd"), screen.calls)
        // The binding's root must sit directly in the android.R.id.content frame.
        assertSame(screen.binding.root.parent, screen.findViewById<View>(android.R.id.content))

        screen.calls.clear()
        // After clearing, a pause and resume must record only showNativeAd.
        controller.pause().resume()
        // the resume hook (the native ad load) runs on the first resume only
        assertEquals(listOf("showNativeAd"), screen.calls)
    }

    @Test
    fun privacyPolicyOpensTheWebPage() {
        val screen = Robolectric.buildActivity(HookScreen::class.java).setup().get()
        screen.openPrivacyPolicy()
        val started = shadowOf(screen).nextStartedActivity
        // ExitFlag.WEB_PAGE holds a class name, compared with the started intent's component.
        assertEquals(ExitFlag.WEB_PAGE, started.component!!.className)
        assertEquals(DameouslActivity.PRIVACY_URL, started.getStringExtra(""))
    }

    @Test
    fun locationPermissionIsAskedOnlyWhenMissing() {
        val screen = Robolectric.buildActivity(HookScreen::class.java).setup().get()
        screen.requestLocationPermission()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
            shadowOf(screen).lastRequestedPermission.requestedPermissions[0])

        // A fresh screen is used because the first one already has a recorded request, which would
        // hide whether this call asked again.
        val granted = Robolectric.buildActivity(HookScreen::class.java).setup().get()
        // The grant is made on the application, so the screen's permission check sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        granted.requestLocationPermission()
        // No recorded request proves the call asked nothing once the permission was held.
        assertNull(shadowOf(granted).lastRequestedPermission)
    }

    @Test
    fun messageShowsOnlyNonEmptyTextOnALiveScreen() {
        val controller = Robolectric.buildActivity(HookScreen::class.java).setup()
        DameouslActivity.showMessage(controller.get(), "")
        // An empty message shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount())
        DameouslActivity.showMessage(controller.get(), "saved")
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        controller.get().finish()
        DameouslActivity.showMessage(controller.get(), "late")
        // The count stays at 1, so the message sent after finish was dropped.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
