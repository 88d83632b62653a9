package app.reflect

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** A (generic) type to read JSON as: [type] is what Gson reads (app.json.JsonParser.fromJson(json, token)). */
class TypeTokenHelper<T>(@JvmField val type: Type) {
    companion object {
        /** The parameterized type raw<args...>. */
        @JvmStatic
        fun getParameterized(raw: Type, vararg args: Type): TypeTokenHelper<Any?> =
            TypeTokenHelper(TypeToken.getParameterized(raw, *args).type)

        @JvmStatic
        fun parameterized(raw: Type, vararg args: Type): TypeTokenHelper<Any?> = getParameterized(raw, *args)

        @JvmStatic
        fun of(raw: Type, vararg args: Type): TypeTokenHelper<Any?> = getParameterized(raw, *args)
    }
}
