package com.applovin.shadow.okio

/**
 * The app's own one-entry request-parameter helper, which the app's build moved into AppLovin's
 * shaded okio package.
 */
object ParamMaps {
    /** A request's parameter map holding the one entry [key] to [value]. */
    @JvmStatic
    fun <V> single(key: String, value: V): Map<String, V> = mapOf(key to value)
}
