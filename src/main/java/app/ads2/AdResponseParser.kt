/*
 * Searches an ad response's object graph by reflection for an object whose class shape meets fixed
 * criteria, serializes that object to JSON with Gson, and walks the JSON tree to pick one
 * AdCacheKey. parseResponseInfo drives the flow. findAdObject does a depth-limited, cycle-guarded
 * walk over fields, and findBestAdInfo recurses over nested objects and arrays. The class has no
 * fields, so both companion instances behave alike. Any exception along the way yields null.
 */
package app.ads2

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.ResponseInfo
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import keys.ByteKeys as DecodeKeys
import org.json.JSONArray
import org.json.JSONObject
import strings.StringDecoder

class AdResponseParser {

    companion object {

        /**
         * Used by the companion parseResponseInfo and by NativeAdInfoLoader.
         */
        @JvmField
        val defaultInstance = AdResponseParser()

        /**
         * Only the object-graph walk in parseResponseInfo runs on this instance.
         */
        @JvmField
        val sharedInstance = AdResponseParser()

        /** Parses [responseInfo] with the default parser. */
        fun parseResponseInfo(responseInfo: ResponseInfo): AdCacheKey? = defaultInstance.parseResponseInfo(responseInfo)


        @JvmStatic
        fun getDeclaredFieldsSafe(clazz: Class<*>): Array<Field> {
            // Holds only the class's own fields, not inherited ones, so the field-count thresholds
            // in findAdObject apply to one class level.
            return clazz.declaredFields
        }

        @JvmStatic
        fun isSkippableValue(value: Any?): Boolean {
            // Values that are null, boxed primitives, strings, views, contexts, loopers,
            // collections, maps, references or atomics, or whose class name has one of the decoded
            // prefixes, are not descended into.
            if (value == null) return true
            return value is Number || value is Boolean || value is String || value is Char ||
                    value is View || value is ViewGroup || value is Context ||
                    value is Looper || value is Parcelable.Creator<*> ||
                    value is MutableCollection<*> || value is MutableMap<*, *> ||
                    value is WeakReference<*> || value is AtomicBoolean || value is AtomicInteger ||
                    value.javaClass.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false) ||
                    value.javaClass.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false) ||
                    value.javaClass.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false) ||
                    value.javaClass.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false)
        }

        @JvmStatic
        fun findBestAdInfo(parser: AdResponseParser, json: JSONObject): AdCacheKey? {
            if (StringDecoder.decode(byteArrayOf(), DecodeKeys.key) != StringDecoder.decode(byteArrayOf(), DecodeKeys.key)) {
                findBestAdInfo(parser, json)
            }
            // The first pass reads only this object's direct values: the largest number seen
            // becomes timestamp, and a matching string sets adUnitId.
            val keys = json.keys()
            var timestamp = -1L
            var adUnitId: String? = null
            var hasTimestamp = false

            while (keys.hasNext()) {
                val value = json.opt(keys.next())
                if (value is String) {
                    if (value == StringDecoder.decode(byteArrayOf(), DecodeKeys.key))
                        // A string equal to the decoded marker sets adUnitId to a fixed decoded
                        // value. A regex match replaces adUnitId unless it already holds the
                        // compared decoded value, so a later match otherwise overwrites an earlier
                        // one.
                        adUnitId = StringDecoder.decode(byteArrayOf(), DecodeKeys.key)
                    else if (adUnitId != StringDecoder.decode(byteArrayOf(), DecodeKeys.key) &&
                        Regex(StringDecoder.decode(byteArrayOf(), DecodeKeys.key)).matches(value))
                        adUnitId = value
                } else if (value is Number) {
                    val longValue = value.toLong()
                    // Numbers 5, 12 and 3 give timestamp 12. If only -7 is present, hasTimestamp
                    // is true but timestamp stays -1, so no fallback is built below.
                    if (longValue > timestamp) timestamp = longValue
                    hasTimestamp = true
                }
            }

            // The result for this level needs both an id and a non-negative number, and it carries
            // this whole object's JSON text as its third argument.
            var fallbackAdInfo: AdCacheKey? = if (adUnitId != null && hasTimestamp && timestamp >= 0L) {
                AdCacheKey(timestamp, adUnitId, json.toString())
            } else null

            // A result whose id equals the preferred decoded value ends the search here, before
            // any children are examined.
            if (fallbackAdInfo != null && adUnitId == StringDecoder.decode(byteArrayOf(), DecodeKeys.key)) return fallbackAdInfo

            // The second pass recurses into child objects and arrays in the JSONObject's key
            // order.
            val valuesIterator = json.keys()
            while (valuesIterator.hasNext()) {
                val value = json.opt(valuesIterator.next())
                var childInfo: AdCacheKey? = null

                when (value) {
                    is JSONObject -> childInfo = findBestAdInfo(parser, value)
                    is JSONArray -> {
                        // Array elements that are not objects are skipped. A preferred child
                        // returns at once, and otherwise the last non-null child in the array is
                        // kept.
                        for (i in 0 until value.length()) {
                            value.optJSONObject(i)?.let { obj ->
                                val resultFromChild = findBestAdInfo(parser, obj)
                                if (resultFromChild?.adUnitId == StringDecoder.decode(byteArrayOf(), DecodeKeys.key)) return resultFromChild
                                if (resultFromChild != null) childInfo = resultFromChild
                            }
                        }
                    }
                }

                if (childInfo != null) {
                    if (childInfo!!.adUnitId == StringDecoder.decode(byteArrayOf(), DecodeKeys.key)) return childInfo
                    // This level's own result takes precedence; only when it is null does the
                    // first child result fill the fallback.
                    if (fallbackAdInfo == null) fallbackAdInfo = childInfo
                }
            }

            return fallbackAdInfo
        }
    }

    fun parseResponseInfo(responseInfo: ResponseInfo): AdCacheKey? {
        return try {
            // Each call starts with a fresh visited set, so separate parses do not affect each
            // other.
            sharedInstance.findAdObject(responseInfo, 0, HashSet())?.let { adObject ->
                val jsonString = Gson().toJson(adObject)
                findBestAdInfo(this, JSONObject(jsonString))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun findAdObject(obj: Any?, depth: Int, visited: HashSet<Int>): Any? {
        // Depth 10 is the hard limit; objects at that depth or null yield nothing.
        if (obj == null || depth >= 10) return null

        val idHash = System.identityHashCode(obj)
        // An object already entered in this search is not entered again, which stops reference
        // cycles.
        if (idHash in visited) return null
        visited.add(idHash)

        val clazz = obj.javaClass

        // Example: a class outside both decoded prefixes with 50 declared fields, 11 of the
        // decoded type, 3 lists and 3 booleans is a target; with only 2 booleans it is not, unless
        // it has the one-parameter constructor and more than 20 fields.
        val isTarget = !clazz.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false) &&
                !clazz.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false) &&
                (clazz.declaredConstructors.any { it.parameterTypes.size == 1 && it.parameterTypes[0].name == StringDecoder.decode(byteArrayOf(), DecodeKeys.key) && getDeclaredFieldsSafe(clazz).size > 20 } ||
                        (getDeclaredFieldsSafe(clazz).size >= 45 && run {
                            // Each field is counted in the first matching group only
                            var typedFieldCount = 0
                            var listFieldCount = 0
                            var booleanFieldCount = 0
                            for (field in getDeclaredFieldsSafe(clazz)) {
                                when {
                                    field.type.name == StringDecoder.decode(byteArrayOf(), DecodeKeys.key) -> typedFieldCount++
                                    List::class.java.isAssignableFrom(field.type) -> listFieldCount++
                                    field.type == Boolean::class.java -> booleanFieldCount++
                                }
                            }
                            typedFieldCount > 10 && listFieldCount > 2 && booleanFieldCount > 2
                        }))

        // The target test runs before the skip test, so a matching class is returned even if it is
        // also a collection or map.
        if (isTarget) return obj
        if (isSkippableValue(obj)) return null

        var currentClass: Class<*>? = obj.javaClass
        if (depth < 4) {
            // First binder or interface value held directly by the object is searched at the same depth
            val secondaryField = getDeclaredFieldsSafe(obj.javaClass)
                .firstNotNullOfOrNull { field ->
                    try {
                        field.isAccessible = true
                        field.get(obj)?.takeIf { it is IBinder || it is IInterface }
                    } catch (e: Exception) {
                        null
                    }
                }
            // The probe uses the same visited set, so an object it enters is not walked again
            // later.
            secondaryField?.let { if (it !== obj) findAdObject(it, depth, visited)?.let { return it } }
        }

        // The walk climbs the superclass chain and stops at a class with either decoded prefix, or
        // after the root class.
        while (currentClass != null) {
            if (currentClass.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false) ||
                currentClass.name.startsWith(StringDecoder.decode(byteArrayOf(), DecodeKeys.key), false)) break

            currentClass.declaredFields.forEach { field ->
                try {
                    field.isAccessible = true
                    // Static fields are skipped; the first non-null result from any instance field
                    // returns at once, so the search is depth-first.
                    if (!Modifier.isStatic(field.modifiers)) {
                        field.get(obj)?.let { v ->
                            findAdObject(v, depth + 1, visited)?.let { return it }
                        }
                    }
                } catch (e: Throwable) {
                    // inaccessible fields are skipped
                }
            }
            currentClass = currentClass.superclass
        }

        // Null here means no target was found within the depth limit along any path from this
        // object.
        return null
    }

}
