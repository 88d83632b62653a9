/*
 * Adapts a (code, result) callback into two handlers: onSuccess gets the result string, and then
 * onError is called with false and an empty list.
 */
package app.api

import kotlin.Unit

class ResultCallback(
    private val onSuccess: (String) -> Any?,
    private val onError: (Boolean, ArrayList<Any>) -> Unit,
    private val type: Int
) : (Int, String) -> Unit {
    override fun invoke(code: Int, result: String) {
        // Every branch, else included, makes the same two calls, so type does not change the
        // outcome; code is not read, and onSuccess's return value is dropped.
        when (type) {
            0 -> {
                onSuccess(result);onError(false, ArrayList())
            }
                
            1 -> {
                onSuccess(result);onError(false, ArrayList())
            }
            2 -> {
                onSuccess(result);onError(false, ArrayList())
            }
            3 -> {
                onSuccess(result);onError(false, ArrayList())
            }
            4 -> {
                onSuccess(result);onError(false, ArrayList())
            } else -> {
                onSuccess(result);onError(false, ArrayList())
            }

        }
    }
}
