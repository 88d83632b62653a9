/*
 * Builds a cold Flow that does nothing until it is collected. It then gathers tracking parameters
 * with the session ID, posts the given UploadRequest to the upload endpoint and emits the single
 * response. Any exception reaches the collector.
 */
package app.flow

import events.CallbackRegistry
import app.http.UploadRequest
import app.tracking2.AppsFlyerHelper
import attribution.TrackingParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun requestFlow(service: UploadRequest, sessionId: Long): Flow<Any> = flow {
    val builderSink = hashMapOf<String, Any>()
    val ctx = AppsFlyerHelper.getApplication()
    val idVal = CallbackRegistry.callbacks
    val envelope = TrackingParams.collectParams(ctx, builderSink, CallbackRegistry.baseParams(), CallbackRegistry.extraParams(), sessionId.toString())
    val resp = TelemetryClient.getService().postPayload(EncodedStrings.stringKey31, service, envelope)
    emit(resp)
}
