/*
 * Wraps calls to a backend service and the parsing of its JSON replies. Each request method builds
 * any parameters and a millisecond timestamp string, then hands flow.Launcher.launchFlow a call on
 * the shared service together with success and failure handlers. launchFlow runs this in the
 * caller's coroutine scope, except launchInScope, which makes its own Main scope. One service
 * instance is created on first use through getLazyValue, and every request method and service
 * property reads it from there. parseAdvoalits and parseSummary turn reply JSON into models and
 * keep parse failures inside: the first returns whatever it built before the failure, the second
 * returns null; toMap goes the other way and turns a geofence area into a request map.
 */
package app.api

import strings.StringDecoder as StringCipher
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import extensions.getInt
import extensions.getLong
import extensions.getString
import extensions.toDoubleValue
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import keys.ByteKeys as CipherKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.json.JsonParser
import app.json.ServiceProvider

/**
 * 封装接口调用
 */
object ApiClient {

    /**
     * Runs once, when the ApiClient object is first touched, before any of its members are used.
     */
    init {
        StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)
    }

    /**
     * Kotlin's lazy uses synchronized mode by default, so concurrent first calls still create only
     * one instance; getLazyValue casts it, so a value of another type would throw
     * ClassCastException on the first request.
     */
    private val lazyService = lazy(ServiceProvider(14))

    // --- 回调接口 ---

    fun postWithParams(
        scope: CoroutineScope,
        code: String,
        canViewMe: Int,
        onResult: (Any?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        // Holds two entries; canViewMe is boxed as an Int, so the service receives a number here
        // and not a string.
        val params = mutableMapOf<String, Any>(
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to code,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to canViewMe
        )
        // Milliseconds since the epoch, as a decimal string. It is read before launching, so the
        // value sent is fixed at call time rather than when the coroutine actually runs.
        val sign = System.currentTimeMillis().toString()
        // launchFlow runs the service lambda and then calls one of the two handlers; the failure
        // handler ignores its first argument and passes only the error on.
        flow.Launcher.launchFlow(
            scope,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY),
            { getLazyValue().postParams(params, sign) },
            { result -> onResult(result) },
            { _, error -> onError(error) }
        )
    }
    /**
     * 异步调用接口
     * @param scope 协程作用域
     * @param code 请求参数
     * @param callback 成功回调
     * @param callErrorback 失败回调
     */
    fun postWithParamsAsync(
        scope: CoroutineScope,
        code: String,
        callback: (Any?) -> Unit,
        callErrorback: (Any?) -> Unit
    ) {
        // Unlike postWithParams, this map has a single entry and is sent to followByCode.
        val params = mutableMapOf<String, Any>(
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to code
        )
        val sign = System.currentTimeMillis().toString()
        flow.Launcher.launchFlow(
            scope,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY),
            { getLazyValue().followByCode(params, sign) },
            { result -> callback(result) },
            { _, error -> callErrorback(error) }
        )
    }

    /**
     * Decrypts again on every call; nothing is cached here.
     */
    fun getLightToken(): String {
        return StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)
    }

    /**
     * The callback always receives two arguments: (result, null) on success and (null, error) on
     * failure, so callers can branch on which one is non-null.
     */
    fun sendTimestampedRequest(
        scope: CoroutineScope,
        callback: (Any?, Any?) -> Unit,
        onError: (Any?) -> Unit = {}
    ) {
        val sign = System.currentTimeMillis().toString()
        flow.Launcher.launchFlow(
            scope,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY),
            { getLazyValue().fetchFriends(sign) },
            { result -> callback(result, null) },
            { _, error ->
                onError(error)
                // On failure onError runs first and then the callback, so a caller that supplies
                // both sees the same error twice.
                callback(null, error)
            }
        )
    }

    /**
     * Uses a new Main-dispatcher scope that no caller owns or can cancel; callback receives the
     * result on success and the error on failure, so it cannot tell the two apart by its argument
     * alone.
     */
    fun launchInScope(onSuccess: () -> Unit = {}, callback: (Any?) -> Unit = {}) {
        flow.Launcher.launchFlow(
            CoroutineScope(Dispatchers.Main),
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY),
            { getLazyValue().fetchStatus() },
            { result ->
                onSuccess()
                callback(result)
            },
            { _, error -> callback(error) }
        )
    }

    // --- 数据解析函数 ---


    fun parseAdvoalits(json: String): ArrayList<Advoalit> {
        val advoalits = ArrayList<Advoalit>()
        // Any exception, whether bad JSON or a non-object element whose asJsonObject throws, ends
        // the loop and is only printed.
        runCatching {
            // A null parse result adds nothing, so the list stays empty.
            JsonParser.fromJson(JsonArray::class.java, json)?.forEach {
                it.asJsonObject!!.let { body ->
                    advoalits.add(Advoalit(
                        advoId = body.getString(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                        advoName = body.getString(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                        advoNotice = body.getString(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                        advoStart = body.getString(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)).toDoubleValue(),
                        advoEnd = body.getString(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)).toDoubleValue(),
                        advoLink = body.getString(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                        advoTs = body.getLong(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                        advoStatus = body.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY), 0),
                        advoIndex = body.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY), 0)
                    ))
                }
            }
        }.onFailure { it.printStackTrace() }
        // After a failure this still holds every element that was added before it.
        return advoalits
    }

    private fun getLazyValue(): service.ApiService = lazyService.value as service.ApiService

    /** The setting that points the API at its backend: a base URL ending in '/'. */
    const val BASE_URL_PROPERTY = "app.api.baseUrl"

    /** The backend's base URL: the setting when given, else the app's own (hidden) one. */
    fun getBaseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)

    /**
     * apiService, retrofitService and service all return the same instance from lazyService.
     */
    val apiService: service.ApiService get() = getLazyValue()

    val retrofitService: service.ApiService get() = getLazyValue()

    val service: service.ApiService get() = getLazyValue()

    /** Sends a value entered in a dialog; results go to [callback] or [callErrorback]. */
    fun request(scope: CoroutineScope, code: String, callback: (Any?) -> Unit, callErrorback: (Any?) -> Unit) =
        postWithParams(scope, code, 0, callback, callErrorback)

    // 数值转成字符串后最多保留 16 个字符
    fun formatDouble(value: Double): String {
        // Truncates and does not round: 37.123456789012345 becomes "37.123456789012345" (18
        // characters) and is cut to "37.1234567890123".
        val s = value.toString()
        return if (s.length > 16) s.substring(0, 16) else s
    }

    /**
     * Null friend ids become empty strings before filterNonBlank; the radius goes through
     * DensityUtils.toPx, coordinates go through formatDouble, and the two alert flags are sent as
     * 1 or 0.
     */
    fun toMap(item: app.ui2.GeofenceArea): MutableMap<String, Any?> {
        return mutableMapOf(
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to app.ui2.MapUtils.filterNonBlank(item.monitorFriendIds.map { it?.toString().orEmpty() }),
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to item.areaName,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to item.areaType,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to app.util.DensityUtils.toPx(item.areaRadiusDistance),
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to formatDouble(item.areaCenterLat),
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to formatDouble(item.areaCenterLng),
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to if (item.enterAlert) 1 else 0,
            StringCipher.decrypt(byteArrayOf(), CipherKey.KEY) to if (item.leaveAlert) 1 else 0
        )
    }

    /**
     * Any exception, from the JSON itself or from a field of the wrong type, makes the whole
     * result null, never a partial page.
     */
    fun parseSummary(json: String): app.ui2.PageResult? {
        return runCatching {
            val body = JsonParser.fromJson(JsonObject::class.java, json)
            val items = mutableListOf<app.ui2.LocationEvent>()
            // A missing data field leaves items empty, but a field that is present and is not an
            // array throws, and the whole call returns null.
            val dataArr = body.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))
            dataArr?.asJsonArray?.forEach {
                // Missing string fields become "", and lat or lng that is missing, empty or not
                // numeric becomes Double.NaN; the integer and long fields have no such fallback.
                it.asJsonObject.let { e ->
                    items.add(
                        app.ui2.LocationEvent(
                            areaId = e.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                            areaName = e.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))?.asString ?: "",
                            eventTime = e.getLong(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                            lat = e.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))?.asString.let { value ->
                                if (value.isNullOrEmpty()) Double.NaN
                                else try { value.toDouble() } catch (ex: Exception) { Double.NaN }
                            },
                            lng = e.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))?.asString.let { value ->
                                if (value.isNullOrEmpty()) Double.NaN
                                else try { value.toDouble() } catch (ex: Exception) { Double.NaN }
                            },
                            locationCode = e.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))?.asString ?: "",
                            nickName = e.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))?.asString ?: "",
                            type = e.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                            userPseudoId = e.get(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))?.asString ?: ""
                        )
                    )
                }
            }
            // Built only after every item has parsed, from the three page counters in the
            // top-level object.
            app.ui2.PageResult(
                totalSize = body.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                list = items,
                currPage = body.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY)),
                totalPages = body.getInt(StringCipher.decrypt(byteArrayOf(), CipherKey.KEY))
            )
        }.getOrNull()
    }
}
