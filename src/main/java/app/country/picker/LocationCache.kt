package app.country.picker

import android.content.Context
import app.json.JsonParser
import keys.ByteKeys
import app.reflect.TypeTokenHelper
import strings.StringDecoder

/**
 * Thread-safe singleton for cached location lookups.
 * Persists entries in SharedPreferences as a JSON map.
 */
internal class LocationCache(context: Context) {

    private val prefs = context.getSharedPreferences(
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), Context.MODE_PRIVATE
    )

    companion object {
        private val PREFS_KEY = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

        /** Double-checked-locking singleton. */
        @Volatile private var instance: LocationCache? = null

        fun getInstance(context: Context): LocationCache =
            instance ?: synchronized(this) {
                instance ?: LocationCache(context.applicationContext).also { instance = it }
            }
    }

    private fun loadAll(): Map<String, CachedLocation> {
        val json = prefs.getString(PREFS_KEY, null) ?: return emptyMap()
        return try {
            JsonParser.get().fromJson(
                json, TypeTokenHelper<Map<String, CachedLocation>>(
                    TypeTokenHelper.parameterized(
                        Map::class.java,
                        String::class.java,
                        CachedLocation::class.java
                    ).type
                )
            ) as Map<String, CachedLocation>? ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Return cached location data for [prefix], or null on miss.
     * Reads the persisted entries on every call.
     */
    fun findEntry(prefix: String): CachedLocation? {
        return loadAll()[prefix]
    }

    /** Keeps [entry] for [prefix] with the persisted entries (SearchViewModel's lookups). */
    fun putEntry(prefix: String, entry: CachedLocation) {
        prefs.edit().putString(PREFS_KEY, JsonParser.toJson(loadAll() + (prefix to entry))).apply()
    }
}
