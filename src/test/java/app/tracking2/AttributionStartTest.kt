/*
 * Checks what the application's start leaves for attribution and reads process-wide state in
 * CallbackRegistry and SharedPrefs. Each test either takes a count first or clears that state
 * before asserting, because earlier tests in the same process may already have written to it.
 */
package app.tracking2

import app.flow.EncodedStrings
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import events.CallbackRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionStartTest {

    @Test
    fun theStartInitializesAttributionAndTheAdvertisingIdComesFromTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // Fundnles.onCreate ran AppsFlyerHelper.initialize(this)
        assertSame(app, AppsFlyerHelper.getApplication())
        assertSame(app, CallbackRegistry.application)

        // without Play services the stored id is the answer
        SharedPrefs.putStringIfChanged(EncodedStrings.stringKey09, "id-42")
        assertEquals("id-42", AdvertisingInfoHelper.getAdvertisingId(app, 278106394))
    }

    @Test
    fun noVpnMeansNoAdPlatformEvent() {
        // The registry's queue is shared across tests, so its size is recorded first and compared
        // afterwards rather than assumed to be empty.
        val before = CallbackRegistry.pending.size
        assertFalse(AppsFlyerHelper.trackAdPlatform("admob"))
        assertEquals(before, CallbackRegistry.pending.size)
    }

    @Test
    fun anAttributedInstallTurnsTheFlagOnAndSendsTheEvents() {
        assertFalse(AppSettings.isFlagSet())
        // Cleared so that the id list checked below holds only the events this one conversion
        // queues.
        CallbackRegistry.pending.clear()
        AppsFlyerListener().onConversionDataSuccess(
            mutableMapOf("media_source" to "net", "campaign_id" to "c1", "adset_id" to "a1")
        )
        assertTrue(AppSettings.isFlagSet())
        // The whole list is compared, so a missing, extra or reordered event fails the check.
        assertEquals(listOf(56449050, 56450160, 28030275), CallbackRegistry.pending.map { it.id })
        // The adset value must appear in the last event's parameters, matched by value and not by
        // parameter name.
        assertTrue(CallbackRegistry.pending.last().params.any { it.second == "a1" })
    }
}
