/*
 * Runs the splash through runSplash and checks that its progress passed 1 and which screen it
 * starts. That screen is the language picker when no language is saved, and home once the locale
 * preferences hold one.
 */
package lormevo.auggruit.flashorit.aversen.mainschiti.receutin

import android.content.Context
import app.resources.AppResources
import app.run.runSplash
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's splash runs its start (consent, app-open ad on the stand-ins), moves its progress and goes on. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private fun nextScreenOfTheSplash(): String {
        val splash = runSplash()
        // The bar must have moved past 1 by the time the next screen is read.
        assertTrue(splash.getBinding().progressBar.progress > 1)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun theFirstRunOpensTheLanguagePicker() {
        assertEquals(InfurrenActivity::class.java.name, nextScreenOfTheSplash())
    }

    @Test
    fun onceALanguageIsPickedTheSplashOpensTheHomeScreen() {
        // commit writes synchronously, so the saved language is in place before the splash reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppResources.LOCALE_PREFS, Context.MODE_PRIVATE)
            .edit().putString(AppResources.LOCALE_LANG_KEY, "en").commit()
        assertEquals(HumgetatActivity::class.java.name, nextScreenOfTheSplash())
    }
}
