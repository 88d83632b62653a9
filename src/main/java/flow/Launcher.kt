/*
 * Runs a suspending block away from the main thread and passes its outcome to callbacks.
 * launchFlow starts a coroutine on Main and wraps the block in a one-element flow. flowOn moves
 * that flow's builder to IO, while collection by AdDisplayer stays on Main. launch and
 * launchRequest forward their arguments unchanged.
 */
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import net.gardanex.CodedException

import keys.ByteKeys as DecoderKeys

import strings.StringDecoder

import constraints.AdDisplayer

object Launcher {
    @JvmStatic
    fun launchFlow(
        scope: CoroutineScope,
        tag: String,
        block: suspend () -> Any?,
        successHandler: (String) -> Any?,
        errorHandler: (Int, String) -> Any?
    ) {
        scope.launch(Dispatchers.Main) {
            // Runs the block on the IO dispatcher and reports failures with code -1.
            flow { emit(block()) }
                .flowOn(Dispatchers.IO)
                .catch { throwable ->
                    throwable.printStackTrace()
                    throwable.message
                    // Both branches use the throwable's own message and fall back to a decoded
                    // constant when it is null.
                    val message = if (throwable is CodedException) {
                        throwable.message ?: StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                    } else {
                        throwable.message ?: StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                    }
                    // The code is -1 whatever the exception type. catch handles only exceptions
                    // from upstream, so an exception thrown inside the collector is not caught
                    // here and fails the coroutine.
                    errorHandler(-1, message)
                }
                .collect(AdDisplayer(tag, successHandler, errorHandler))
        }
    }

    /** The spellings other callers use for [launchFlow]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, tag: String, block: suspend () -> Any?, successHandler: (String) -> Any?, errorHandler: (Int, String) -> Any?) =
        launchFlow(scope, tag, block, successHandler, errorHandler)

    /**
     * A second forwarding alias that behaves exactly like launch.
     */
    @JvmStatic
    fun launchRequest(scope: CoroutineScope, tag: String, block: suspend () -> Any?, successHandler: (String) -> Any?, errorHandler: (Int, String) -> Any?) =
        launchFlow(scope, tag, block, successHandler, errorHandler)
}
