package app.json

import app.reflect.TypeTokenHelper
import com.google.gson.Gson

/** The app's one Gson. */
object JsonParser {
    private val gson = Gson()

    /** The one Gson, kept for reuse (its type adapters are cached inside it). */
    @JvmStatic
    val cache: Gson get() = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The JSON text read as [type] (null for empty text); throws when it is not JSON of that type. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    /** The JSON text read as [type]; throws when it is not JSON of that type. */
    @JvmStatic
    fun <T> parse(type: Class<T>, json: String): T = gson.fromJson(json, type)

    /** The JSON text read as the (generic) type that [token] holds. */
    @JvmStatic
    fun fromJson(json: String, token: TypeTokenHelper<*>): Any? = gson.fromJson<Any?>(json, token.type)

    /** This parser, for the `get().fromJson(...)` and `instance().fromJson(...)` forms. */
    @JvmStatic
    fun get(): JsonParser = this

    @JvmStatic
    fun instance(): JsonParser = this
}
