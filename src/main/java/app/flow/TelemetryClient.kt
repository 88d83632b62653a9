package app.flow

import analytics2.EventQueue
import app.api.ApiClient
import app.http.UploadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import stream.StreamDataSink
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the telemetry API ([ApiService]) once. Its base URL is the backend's (ApiClient.getBaseUrl(),
 * the setting app.api.baseUrl), the stand-in server in tests and runs.
 */
object TelemetryClient {
    @JvmField
    val instance = this

    @JvmField
    @Volatile
    var api: ApiService? = null

    fun buildRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(app.api.ApiServiceFactory.client)
            .addConverterFactory(BodyConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getService(): ApiService =
        api ?: synchronized(this) {
            api ?: buildRetrofit(ApiClient.getBaseUrl()).create(ApiService::class.java).also { api = it }
        }

    /**
     * Uploads the queued analytics events (EventQueue's batch, as a JSON array) to the telemetry API.
     * One upload at a time: EventQueue.uploading is held until it ends. A sent batch is dropped and the
     * pending events move up (refillBatch(true)); after a failure the batch stays and is topped up.
     */
    fun reportStartup() {
        if (!EventQueue.uploading.compareAndSet(false, true)) return
        // Under the queue's lock, so no event that saw the queue idle is added after this copy.
        val sending = synchronized(EventQueue) { ArrayList(EventQueue.batch) }
        if (sending.isEmpty()) {
            EventQueue.uploading.set(false)
            return
        }
        val body = JSONArray(sending.map { JSONObject(it.toString()) }).toString()
        CoroutineScope(Dispatchers.IO).launch {
            val sent = runCatching {
                requestFlow(UploadRequest(body), System.currentTimeMillis()).collect { }
            }.isSuccess
            withContext(Dispatchers.Main) {
                EventQueue.refillBatch(sent)
                EventQueue.uploading.set(false)
            }
        }
    }

    /** Sends the app's request bodies ([app.http.RequestBody]) as they write themselves. */
    private object BodyConverterFactory : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            if (!app.http.RequestBody::class.java.isAssignableFrom(getRawType(type))) return null
            return Converter<app.http.RequestBody, RequestBody> { body ->
                val out = ByteArrayOutputStream()
                StreamDataSink(out).use { body.writeTo(it) }
                out.toByteArray().toRequestBody(body.contentType()?.toString()?.toMediaTypeOrNull())
            }
        }
    }
}
