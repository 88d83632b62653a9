package app.api

/** The spelling DeleteWarnAreaRequest uses for RequestParams' signed body and device map. */
object RequestBuilder {
    @JvmStatic
    fun buildParams(token: String, params: Map<*, *>): HashMap<String, String> = RequestParams.buildSignedParams(token, params)

    @JvmStatic
    fun buildHeaders(token: String): HashMap<String, String> = RequestParams.buildDeviceParams(token)
}
