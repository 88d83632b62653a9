package app.country.picker

import app.common.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TipCatalogTest {

    @Test
    fun countriesAreMadeOnceWithTheirNamesAndFlags() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val items = TipCatalog.lazyItems.value as List<*>
        assertSame(items, TipCatalog.lazyItems.value)
        assertEquals(TipCatalog.getItems(), items)
        val first = items.first() as CountryInfo
        assertEquals("intendne", first.name)
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", first.copy(code = "us").flagEmoji)
    }
}
