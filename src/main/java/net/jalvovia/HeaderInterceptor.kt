package net.jalvovia

import app.http.Chain
import app.http.Interceptor
import app.http.Request
import app.http.Response
import keys.ByteKeys as StringKey
import strings.StringDecoder
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        val original = chain.request()
        val tag = original.url.path
        val start = System.currentTimeMillis()
        return try {
            val modifiedRequest = applyHeader(original)
            val response = chain.proceed(modifiedRequest)
            val elapsed = System.currentTimeMillis() - start
            response.code
            response
        } catch (e: IOException) {
            StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            val elapsed = System.currentTimeMillis() - start
            e.message
            throw e
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            val elapsed = System.currentTimeMillis() - start
            e.message
            throw e
        }
    }

    companion object {
        // Sets a header whose value comes from a system property, with a fallback value.
        @JvmStatic
        fun applyHeader(request: Request): Request {
            val builder = request.newBuilder()
            val headerName = StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            val headerValue = System.getProperty(StringDecoder.decode(byteArrayOf(), StringKey.KEY))
                ?: StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            builder.header(headerName, headerValue)
            return builder.build()
        }
    }
}
