/*
 * Adapts a (code, body) callback to a body-only callback, ignoring code and wrapCode and dropping
 * the callback's result.
 */
package app.api

// ---- 适配 String → callback 的回调 ----
class StringCallbackAdapter(@JvmField val callback: (String) -> Any?, @JvmField val wrapCode: Int) : (Int, String) -> Unit {
    override fun invoke(code: Int, responseBody: String) {
        when (wrapCode) {
            1 -> callback(responseBody)
            else -> callback(responseBody)
        }
    }
}
