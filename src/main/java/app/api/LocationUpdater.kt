/*
 * Sends a location update built from the given parameters and key, and returns the server's list
 * of items.
 */
package app.api

class LocationUpdater(
    private val params:Map<String, Any>,
    private val key:String
) {
    suspend fun fetch() :ArrayList<LocationUpdateItem> {
        // The same key feeds both parameter maps, and only the first also carries params.
        return ApiClient.apiService.updateLocation(
            ApiClient.getBaseUrl() + "gps/update/location",
            RequestParams.buildSignedParams(key, params) ,
            RequestParams.buildDeviceParams(key)
        )
    }
}
