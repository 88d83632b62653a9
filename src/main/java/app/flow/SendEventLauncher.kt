/*
 * Sends one upload request as a telemetry event. A cold flow on the IO dispatcher builds the
 * tracking headers, creates the shared API service if needed, posts the request, and emits the
 * response to a collector adapter. Upstream errors are routed to ErrorLambda.
 */
package app.flow

import app.http.UploadRequest
import app.tracking2.AppsFlyerHelper
import attribution.TrackingParams
import coroutine.CollectorAdapter
import coroutine.RetryLoadDefaultCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import events.CallbackRegistry

class SendEventLauncher(val request: UploadRequest, val sessionId: Long) {
    suspend fun launch(scope: CoroutineScope) {
        flow {
            val header = HashMap<String, String>()
            val client = TelemetryClient.instance
            // The map returned here, not header, is what gets sent as the request's header map.
            val envelope = TrackingParams.collectParams(
                AppsFlyerHelper.getApplication(AppsFlyerHelper.instance),
                header,
                CallbackRegistry.sessionId(),
                CallbackRegistry.userId(),
                sessionId.toString()
            )
            // Retrofit service is created lazily on first use
            if (TelemetryClient.api == null) {
                TelemetryClient.api =
                    client.buildRetrofit(EncodedStrings.stringKey24 + EncodedStrings.stringKey25 + AppsFlyerHelper.sConfig.baseUrl)
                        .create(ApiService::class.java)
            }
            val api = TelemetryClient.api!!
            emit(api.postEvent(EncodedStrings.stringKey27, request, envelope))
        }.flowOn(Dispatchers.IO)
            .catch(ErrorLambda(3, null, 0))
            .collect(CollectorAdapter(RetryLoadDefaultCoroutine(scope, 1), 1))
    }
}
