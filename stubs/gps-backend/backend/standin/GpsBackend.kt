/*
 * Stand-in for the app's backend (the gps endpoints behind app/api), which can't be had: a small
 * working HTTP server on loopback (the JDK's com.sun.net.httpserver) that keeps what it is sent in
 * memory and answers from that, in the JSON shapes app.api's parsers read. The program's run
 * command and the tests start it; GpsBackend.startForApp() also points ApiClient.getBaseUrl() at it
 * (the system property app.api.baseUrl).
 *
 * What a request carries: the body is RequestParams.buildSignedParams' map as JSON, the query
 * RequestParams.buildDeviceParams' map; each value is a 16-character nonce followed by URL-safe
 * Base64 (no padding) of a JSON object, which this server decodes and keeps as the request's payload.
 * Every write endpoint stores its payload; the read endpoints answer the stored payloads. The
 * telemetry path (hidden, read "") answers a GET with the remote config document kept in
 * CONFIG_FILE and takes uploads (a JSON array of events, each kept as a payload).
 */
package backend.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors

class GpsBackend private constructor(private val server: HttpServer) {

    /** One request as received: its path, method, and the decoded payload of each value it carried. */
    data class Received(val method: String, val path: String, val payloads: List<JsonElement>)

    private val lock = Any()
    private val received = ArrayList<Received>()
    private val locations = ArrayList<JsonElement>()
    private val friends = ArrayList<JsonElement>()
    private val areas = ArrayList<JsonElement>()
    private val areaRecords = ArrayList<JsonElement>()
    private var lastAreaId = 0

    /** This device's share code: one user per server. */
    val shareCode: String = (10_000_000 + java.util.Random().nextInt(90_000_000)).toString()

    val port: Int get() = server.address.port

    /** The base URL to give ApiClient: ends in '/', the endpoints' paths follow it. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = server.stop(0)

    /** Every request received so far on [path] (e.g. "gps/update/location"), oldest first. */
    fun received(path: String): List<Received> = synchronized(lock) { received.filter { it.path == path } }

    /** The names of the events the telemetry uploads brought so far, oldest first. */
    fun uploadedEvents(): List<String> =
        received("").flatMap { it.payloads }.mapNotNull { (it as? JsonObject)?.get(analytics2.AttributionKeys.EVENT_NAME)?.asString }

    /** What the backend holds: the payloads of the locations, friends and warn areas it was sent. */
    fun locations(): List<JsonElement> = synchronized(lock) { ArrayList(locations) }
    fun friends(): List<JsonElement> = synchronized(lock) { ArrayList(friends) }
    fun areas(): List<JsonElement> = synchronized(lock) { ArrayList(areas) }

    /** The remote config document the telemetry config answers, as kept in [CONFIG_FILE]. */
    private fun config(): JsonObject = JsonParser.parseString(java.io.File(CONFIG_FILE).readText()).asJsonObject

    /** The consent state the telemetry config answers (2: consent given). */
    @Volatile
    var telemetryConsent = 2

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val payloads = decodeValues(body) + decodeQuery(exchange.requestURI.rawQuery)
            // The signed body's payload comes first; a read has only the device map's.
            val payload = payloads.firstOrNull() ?: JsonObject()
            val answer: JsonElement = synchronized(lock) {
                received.add(Received(exchange.requestMethod, path, payloads))
                answer(path, payload)
            } ?: run {
                send(exchange, 404, envelope(404, "no endpoint $path", JsonNull.INSTANCE))
                return
            }
            send(exchange, 200, answer)
        } catch (e: Exception) {
            send(exchange, 500, envelope(500, e.toString(), JsonNull.INSTANCE))
        } finally {
            exchange.close()
        }
    }

    /** The answer of [path] to a request whose payload is [payload]; null for no such endpoint. */
    private fun answer(path: String, payload: JsonElement): JsonElement? = when (path) {
        "gps/update/location" -> { locations.add(payload); array(listOf(payload)) }
        "gps/location/record" -> envelope(0, "", array(locations))
        "gps/follow/friends" -> { friends.add(payload); envelope(0, "", array(listOf(payload))) }
        "gps/friends" -> envelope(0, "", array(friends))
        "gps/delete/friends" -> array(removeMatching(friends, payload))
        "gps/create/warn/area" -> {
            // a new area gets an id, under the field name the app reads it (app.api.ResponseParser)
            (payload as? JsonObject)?.addProperty(AREA_ID, (++lastAreaId).toString())
            areas.add(payload)
            areaRecords.add(payload)
            array(listOf(payload))
        }
        "gps/del/warn/area" -> {
            val removed = removeMatching(areas, payload)
            areaRecords.addAll(removed)
            envelope(0, "", array(removed))
        }
        "gps/get/areaInfo" -> envelope(0, "", array(areas))
        "gps/area/notice/record" -> array(areaRecords)
        // a page of records: the list under the field name the app reads it (ApiClient.parseSummary);
        // the page numbers' names are hidden too, so they would share that name: left out
        "gps/area/all/record" -> envelope(0, "", JsonObject().apply { add("", array(areaRecords)) })
        "gps/user/info" -> array(listOf(JsonObject().apply { addProperty("", shareCode) }))
        // the telemetry config (app.flow.ConfigFetchTask): its path and consent key are hidden strings,
        // read ""; the rest is the remote config document (CONFIG_FILE: the ad platform and units)
        "" -> envelope(0, "", com.google.gson.JsonPrimitive(config().apply { addProperty("", telemetryConsent) }.toString()))
        else -> null
    }

    private fun send(exchange: HttpExchange, status: Int, json: JsonElement) {
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The setting ApiClient.getBaseUrl() reads (ApiClient.BASE_URL_PROPERTY). */
        const val BASE_URL_PROPERTY = "app.api.baseUrl"

        /** The remote config document (the ad platform and a unit per ad kind), from the project's folder. */
        const val CONFIG_FILE = "stubs/gps-backend/remote-config.json"
        /** The field an area's id is read under: a hidden name, as the app's stand-in decoder reads it. */
        private val AREA_ID = strings.StringDecoder.decode(byteArrayOf(3, 23), keys.ByteKeys.KEY)

        @Volatile
        private var shared: GpsBackend? = null

        /** Starts a server on a free loopback port (or [port]). */
        @JvmStatic
        fun start(port: Int = 0): GpsBackend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = GpsBackend(server)
            server.createContext("/") { backend.handle(it) }
            server.executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "gps-backend").apply { isDaemon = true } }
            server.start()
            return backend
        }

        /** The one server the app uses: started on first call, with ApiClient's base URL pointed at it. */
        @JvmStatic
        fun startForApp(): GpsBackend = synchronized(this) {
            (shared ?: start().also { shared = it }).also {
                System.setProperty(BASE_URL_PROPERTY, it.baseUrl)
                // the web geocoder too: this server has no search, so lookups fall back to the city table
                System.setProperty("app.geocoder.url", it.baseUrl)
            }
        }

        /** The payload of a packed value (nonce + Base64 URL-safe JSON), else the value as text. */
        @JvmStatic
        fun unpack(value: String): JsonElement {
            if (value.length > 16) {
                runCatching {
                    val json = String(Base64.getUrlDecoder().decode(value.substring(16)), Charsets.UTF_8)
                    return JsonParser.parseString(json)
                }
            }
            return com.google.gson.JsonPrimitive(value)
        }

        private fun decodeValues(body: String): List<JsonElement> {
            if (body.isBlank()) return emptyList()
            val json = runCatching { JsonParser.parseString(body) }.getOrNull() ?: return emptyList()
            if (json.isJsonArray) return json.asJsonArray.toList() // a telemetry upload: its events as sent
            val obj = json as? JsonObject ?: return emptyList()
            return obj.entrySet().map { (_, v) -> if (v.isJsonPrimitive) unpack(v.asString) else v }
        }

        private fun decodeQuery(rawQuery: String?): List<JsonElement> {
            if (rawQuery.isNullOrEmpty()) return emptyList()
            return rawQuery.split('&').filter { it.isNotEmpty() }.map { pair ->
                unpack(URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8"))
            }
        }

        private fun envelope(code: Int, msg: String, data: JsonElement): JsonObject = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", msg)
            add("data", data)
        }

        private fun array(items: List<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it.deepCopy()) } }

        /** Removes and returns the items holding every field of [request] with the same value. */
        private fun removeMatching(items: MutableList<JsonElement>, request: JsonElement): List<JsonElement> {
            val fields = (request as? JsonObject)?.entrySet() ?: return emptyList()
            if (fields.isEmpty()) return emptyList()
            val matching = items.filter { item ->
                item is JsonObject && fields.all { (k, v) -> item.get(k) == v }
            }
            items.removeAll(matching)
            return matching
        }
    }
}
