package lormevo.auggruit.flashorit.withdredg.tecoriet

import com.google.gson.JsonElement

/**
 * The backend's response envelope: a status code (0 = success), a message and the payload.
 * The payload reaches the app's parsers as JSON text ([getRawData]).
 */
open class Decclue(
    @JvmField var code: Int = 0,
    @JvmField var msg: String? = "",
    @JvmField var data: JsonElement? = null
) {
    fun isSuccess(): Boolean = code == 0

    fun getRawData(): String = data?.toString() ?: ""

    fun getError(): Pair<Int, String> = Pair(code, msg ?: "")
}
