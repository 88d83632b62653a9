/*
 * OkHttp interceptor that passes each request through applyHeader and then down the chain,
 * returning the response or rethrowing the failure. Header name and value come from decoded
 * strings, and the value may come from a system property.
 */
package net.jalvovia

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import keys.ByteKeys as StringKey
import strings.StringDecoder
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        val original = chain.request()
        val tag = original.url.encodedPath
        val start = System.currentTimeMillis()
        // Both IOException and other exceptions are rethrown unchanged, so callers see the same
        // failure they would see without this interceptor.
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
            // If the decoded property name is empty or the property is unset, the last decoded
            // string becomes the value.
            val headerValue = StringDecoder.decode(byteArrayOf(), StringKey.KEY).let { if (it.isEmpty()) null else System.getProperty(it) }
                ?: StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            // An empty header name skips the header, so the rebuilt request keeps the original
            // headers.
            if (headerName.isNotEmpty()) builder.header(headerName, headerValue)
            return builder.build()
        }
    }
}
