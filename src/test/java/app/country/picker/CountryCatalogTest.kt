/*
 * Checks that CountryCatalog builds its country list lazily and only once, that getItems gives the
 * same list, and that an item's flag follows from its code.
 */
package app.country.picker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryCatalogTest {

    @Test
    fun countriesAreMadeOnceWithTheirNamesAndFlags() {
        val items = CountryCatalog.lazyItems.value as List<*>
        // Reading the lazy value twice must give the very same list, so it is cached and not
        // rebuilt.
        assertSame(items, CountryCatalog.lazyItems.value)
        assertEquals(CountryCatalog.getItems(), items)
        val first = items.first() as CountryInfo
        assertEquals("intendne", first.name)
        // copy changes only the code, so the flag is derived from the code alone.
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", first.copy(code = "us").flagEmoji)
    }
}
