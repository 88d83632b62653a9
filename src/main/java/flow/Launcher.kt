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
        successHandler: (Any?) -> Unit,
        errorHandler: (Int, String) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            // Runs the block on the IO dispatcher and reports failures with code -1.
            flow { emit(block()) }
                .flowOn(Dispatchers.IO)
                .catch { throwable ->
                    throwable.printStackTrace()
                    throwable.message
                    val message = if (throwable is CodedException) {
                        throwable.message ?: StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                    } else {
                        throwable.message ?: StringDecoder.decode(byteArrayOf(), DecoderKeys.KEY)
                    }
                    errorHandler(-1, message)
                }
                .collect(AdDisplayer(tag, successHandler, errorHandler))
        }
    }
}
