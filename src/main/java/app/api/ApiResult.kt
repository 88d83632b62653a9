package app.api

/** The telemetry backend's answer: a status code (0 = success), a message and the payload. */
open class ApiResult {
    @JvmField
    var code: Int = 0

    @JvmField
    var msg: String? = ""

    @JvmField
    var data: Any? = null

    fun isSuccess(): Boolean = code == 0

    fun getData(): Any? = data

    fun getMessage(): String? = msg
}
