/*
 * Calls a suspending action until it returns a successful response or ten attempts have failed,
 * with no pause between attempts.
 */
package flow

import app.api.StringCallbackAdapter
import app.handlers.UiActionLambda

import lormevo.auggruit.flashorit.withdredg.tecoriet.Decclue

import net.gardanex.CodedException

import keys.ByteKeys as DecoderKeys

import strings.StringDecoder

suspend fun retryLoop(action: suspend () -> Decclue, tag: String, successHandler: UiActionLambda, errorHandler: StringCallbackAdapter) {
    val maxRetries = 10
    var retryCount = 0
    var lastError: Throwable? = null

    // Retries on failed responses and on exceptions; only the last error is reported.
    while (retryCount < maxRetries) {
        try {
            val response: Decclue = action()
            if (response.isSuccess()) {
                successHandler.invoke(response.getRawData())
                return
            } else {
                // A failed response's code and message become a CodedException, so both kinds of
                // failure are kept as one Throwable.
                val (code, errorMsg) = response.getError()
                lastError = CodedException(code, errorMsg)
            }
        } catch (e: Exception) {
            lastError = e
            lastError.message
        }
        // Counts failed responses and exceptions alike, so the action runs at most ten times; a
        // success returns before reaching this line.
        retryCount++
    }

    val errorMessage = lastError?.message
        ?: StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
    // The handler always gets -1, so the code of any CodedException is dropped.
    errorHandler.invoke(-1, errorMessage)
}
