/*
 * Fetches remote configuration by collecting tracking parameters for the application and sending
 * them to the status endpoint. On success, the returned JSON sets the consent level and is stored
 * as settings and AppsFlyer update data. On failure, it logs an event and clears
 * TrackingParams.idStored. runCatching swallows every exception, so callers never see a failure.
 */
package app.flow

import app.api.ApiResult
import strings.StringDecoder
import events.CallbackRegistry
import keys.ByteKeys as ByteConstants
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import app.settings.SettingsStore
import app.ads.sync.ListRowBinding
import app.tracking2.AppsFlyerHelper
import attribution.TrackingParams
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal suspend fun runConfigFetch(scope: CoroutineScope) {
    kotlin.runCatching {
        val sessionId = System.currentTimeMillis()
        val builderSink = hashMapOf<String, Any>()
        val ctx = AppsFlyerHelper.getApplication()
        val btsVal = CallbackRegistry.callbacks
        val envelope = TrackingParams.collectParams(ctx, builderSink, CallbackRegistry.baseParams(), CallbackRegistry.extraParams(), sessionId.toString())
        val raw = TelemetryClient.getService().fetchStatus(EncodedStrings.stringKey29, envelope)
        // This cast throws if the service returns another type; runCatching absorbs the error and
        // the remaining steps are skipped.
        val baseline = raw as ApiResult
        val tag = StringDecoder.decode(byteArrayOf(), ByteConstants.key)
        val msg = StringDecoder.decode(byteArrayOf(), ByteConstants.key) + Gson().toJson(baseline)
        if (baseline.isSuccess()) {
            if (TrackingParams.idStored) TrackingParams.setDisabled(true)
            val payload = baseline.getData() as String?
            if (!payload.isNullOrEmpty()) {
                val json = JSONObject(payload)
                val incomingConsent = json.optInt(EncodedStrings.stringKey32, 0)
                // When the AppSettings flag is set, the current level is forced to 2, so the
                // transition event below cannot fire.
                val current = if (AppSettings.isFlagSet()) 2 else SharedPrefs.getInt(EncodedStrings.stringKey32, 0)
                // The event is logged only on a move into level 2. For example, stored 0 with
                // incoming 2 logs it, but stored 2 with incoming 2 does not.
                if (current != 2 && incomingConsent == 2) {
                    CallbackRegistry.callbacks
                    CallbackRegistry.logEvent(56450160)
                }
                // The incoming value overwrites the stored one after every successful fetch. It is
                // 0 when the key is absent.
                SharedPrefs.putInt(incomingConsent, EncodedStrings.stringKey32)
                CallbackRegistry.callbacks
                CallbackRegistry.logEvent(56445720, Pair(StringDecoder.decode(byteArrayOf(), ByteConstants.key), StringDecoder.decode(byteArrayOf(), ByteConstants.key)), Pair(StringDecoder.decode(byteArrayOf(), ByteConstants.key), incomingConsent.toString()))
                CallbackRegistry.logEvent(56444055, Pair(StringDecoder.decode(byteArrayOf(), ByteConstants.key), incomingConsent.toString()))
                SettingsStore.storeConfig(json)
                AppsFlyerHelper.setUpdateData(ListRowBinding(json))
            }
        } else {
            val extra = Pair(StringDecoder.decode(byteArrayOf(), ByteConstants.key), StringDecoder.decode(byteArrayOf(), ByteConstants.key))
            val detail = Pair(StringDecoder.decode(byteArrayOf(), ByteConstants.key), baseline.getMessage() ?: "")
            CallbackRegistry.callbacks
            CallbackRegistry.logEvent(56445720, extra, detail)
            TrackingParams.idStored = false
        }
    }
}
