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

class SendEventLauncher(val p: UploadRequest, val c: Long) {
    suspend fun launch(scope: CoroutineScope) {
        flow {
            val header = HashMap<String, String>()
            val h = TelemetryClient.instance
            val h2 = h
            val s2 = TrackingParams.collectParams(
                AppsFlyerHelper.getApplication(AppsFlyerHelper.instance),
                header,
                CallbackRegistry.sessionId(),
                CallbackRegistry.userId(),
                c.toString()
            )
            // Retrofit service is created lazily on first use
            if (TelemetryClient.api == null) {
                TelemetryClient.api =
                    h2.buildRetrofit(EncodedStrings.stringKey24 + EncodedStrings.stringKey25 + AppsFlyerHelper.sConfig.baseUrl)
                        .create(ApiService::class.java)
            }
            val a = TelemetryClient.api!!
            emit(a.postEvent(EncodedStrings.stringKey27, p, s2))
        }.flowOn(Dispatchers.IO)
            .catch(ErrorLambda(3, null, 0))
            .collect(CollectorAdapter(RetryLoadDefaultCoroutine(scope, 1), 1))
    }
}
