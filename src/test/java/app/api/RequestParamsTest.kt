/*
 * Checks the packed value RequestParams produces: 16 lowercase hex characters, then URL-safe
 * Base64 of a UTF-8 JSON body. unpack splits and decodes it, and the tests check that the extra
 * pairs passed to buildDeviceParams reach that body.
 */
package app.api

import android.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestParamsTest {

    /**
     * Fails if the 16-character prefix is not lowercase hex; the rest must decode as URL-safe
     * Base64 into JSON, or JSONObject throws.
     */
    private fun unpack(packed: String): JSONObject {
        assertTrue(packed.substring(0, 16).matches(Regex("[0-9a-f]{16}")))
        return JSONObject(String(Base64.decode(packed.substring(16), Base64.URL_SAFE), Charsets.UTF_8))
    }

    @Test
    fun deviceParamsCarryTheExtrasPackedAndSigned() {
        val result = RequestParams.buildDeviceParams("user-1", "lat" to "12.5", "lng" to "-3.25")
        // single() asserts that the result map holds exactly one value.
        val body = unpack(result.values.single())
        assertEquals("12.5", body.getString("lat"))
        assertEquals("-3.25", body.getString("lng"))
        assertTrue(body.getString("").matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun signedParamsPackTheirBody() {
        val result = RequestParams.buildSignedParams("user-2", mapOf("code" to 7))
        assertTrue(unpack(result.values.single()).has(""))
    }
}
