package app.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds the Retrofit service of the backend's gps endpoints (ServiceProvider kind 14). */
object ApiServiceFactory {
    /** Retrofit needs a base URL, though every call names its full URL (ApiClient.getBaseUrl() + path). */
    private const val PLACEHOLDER_BASE_URL = "http://localhost/"

    /** The HTTP client of the app's backend calls (the API and telemetry). */
    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(net.jalvovia.HeaderInterceptor())
            .build()
    }

    @JvmStatic
    fun create(): service.ApiService {
        val base = PLACEHOLDER_BASE_URL
        return Retrofit.Builder()
            .baseUrl(if (base.endsWith("/")) base else "$base/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service.ApiService::class.java)
    }
}
