package constraints

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import lormevo.auggruit.flashorit.withdredg.tecoriet.Decclue

/**
 * Collects one API call's result for flow.Launcher: a response envelope ([Decclue]) that reports
 * success hands its payload's JSON text to [successHandler], one that reports failure hands its
 * code and message to [errorHandler]; any other result (a list the backend answered, a string)
 * reaches [successHandler] as JSON text.
 */
class AdDisplayer(
    private val tag: String,
    private val successHandler: (String) -> Any?,
    private val errorHandler: (Int, String) -> Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Decclue -> if (value.isSuccess()) {
                successHandler(value.getRawData())
            } else {
                val (code, message) = value.getError()
                errorHandler(code, message)
            }
            is String -> successHandler(value)
            null -> successHandler("")
            else -> successHandler(gson.toJson(value))
        }
    }

    private companion object {
        val gson = Gson()
    }
}
