/*
 * Checks that IntentExtras.copyExtras copies only the extras the source holds, and that
 * ButtonConfig equality and hash rest on its three ids alone.
 */
package app.model

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentExtrasTest {

    @Test
    fun copiesOnlyTheExtrasTheSourceHas() {
        val target = Intent()
        // An empty source must not add the key to the target at all.
        IntentExtras.copyExtras(Intent(), target)
        assertFalse(target.hasExtra(IntentExtras.firstStringExtraKey))
        IntentExtras.copyExtras(Intent().putExtra(IntentExtras.firstStringExtraKey, "x"), target)
        assertEquals("x", target.getStringExtra(IntentExtras.firstStringExtraKey))
    }

    @Test
    fun buttonConfigsEqualByTheirResourceIds() {
        val config = ButtonConfig(1, 2, 3)
        // The items list plays no part in equals.
        assertEquals(config, ButtonConfig(1, 2, 3).apply { items.add("ignored") })
        assertEquals(config.hashCode(), ButtonConfig(1, 2, 3).hashCode())
        // The hash starts at 1 and folds in a 0 and then the three ids, times 31 each step:
        // ((1·31+0)·31+2)·31+3 = 29856.
        assertEquals(((1 * 31 + 0) * 31 + 2) * 31 + 3, config.hashCode())
        assertNotEquals(config, ButtonConfig(1, 2, 4))
    }
}
