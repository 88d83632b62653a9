/*
 * Checks which language LanguageListLoader marks as selected: the device language when nothing was
 * picked, a saved pick once one exists, and English when the device language has no match. Each
 * test changes the process-wide default Locale, so it is restored after every test.
 */
package app.locale

import app.resources.AppResources
import app.ui5.LocaleItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageListLoaderTest {
    /**
     * Captured when the test instance is made, before the test changes the default.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Suppress("UNCHECKED_CAST")
    private fun selected(model: ScreenViewModel): LocaleItem {
        ShadowLooper.idleMainLooper() // the list is posted to the main thread
        // single fails unless exactly one item in the list is selected.
        return (model.state.value as List<LocaleItem>).single { it.selected }
    }

    @Test
    fun theDeviceLanguageIsSelectedEvenUnderItsOldIsoCode() {
        // Java's Locale keeps the old code "in" for Indonesian, and the loader must still match it
        // to "id".
        Locale.setDefault(Locale("in", "ID"))
        val model = ScreenViewModel()
        runBlocking { LanguageListLoader(model, false).load() }
        assertEquals("id", selected(model).lang)
    }

    @Test
    fun thePickedLanguageWinsAndAnUnknownOneFallsBackToEnglish() {
        Locale.setDefault(Locale("nl", "NL"))
        val model = ScreenViewModel()
        runBlocking { LanguageListLoader(model, true).load() }
        // Nothing is saved yet and Dutch finds no match, so English is the one selected.
        assertEquals("en", selected(model).lang)

        // commit writes at once, so the next load already sees the saved language and country.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppResources.LOCALE_PREFS, 0).edit()
            .putString(AppResources.LOCALE_LANG_KEY, "pt").putString(AppResources.LOCALE_COUNTRY_KEY, "BR").commit()
        // The same model is loaded again, and its new state must now select the saved Portuguese.
        runBlocking { LanguageListLoader(model, true).load() }
        assertEquals("pt", selected(model).lang)
    }
}
