package app.api

class WarnAreaCreator(
    private val params:Map<String, Any>,
    private val key:String
) : suspend () -> Any? {
    /**
     * The form the warn-area editor (app.map.SharePanelCallback) runs as flow.Launcher's block: the
     * area's fields (empty ones left out); [continuation] is the coroutine machinery's place, not used.
     */
    constructor(params: Map<String, Any?>, key: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(params.entries.filter { it.value != null }.associate { it.key to it.value!! }, key)

    override suspend fun invoke(): Any? = fetch()

    suspend fun fetch() :ArrayList<WarnAreaItem> {
        return ApiClient.apiService.createWarnArea(
            ApiClient.getBaseUrl() + "gps/create/warn/area",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
        )
    }
}
