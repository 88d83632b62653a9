package app.json

import com.google.gson.Gson

/** The app's one Gson. */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
