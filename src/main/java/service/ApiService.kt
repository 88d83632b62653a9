package service

import app.api.AreaInfoResponse
import app.api.AreaNoticeBody
import app.api.AreaRecordResponse
import app.api.DeleteFriendItem
import app.api.LocationRecordResponse
import app.api.LocationUpdateItem
import app.api.UserInfoResponse
import app.api.WarnAreaItem
import lormevo.auggruit.flashorit.withdredg.tecoriet.Decclue
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The backend's gps endpoints (Retrofit). A call's body is RequestParams.buildSignedParams' map
 * (sent as JSON); the device map (RequestParams.buildDeviceParams) goes in the query: its keys are
 * hidden strings, and an HTTP header may not have an empty name.
 */
interface ApiService {
    @POST
    suspend fun getLocationRecord(@Url url: String, @Body body: HashMap<String, String>, @QueryMap device: HashMap<String, String>): LocationRecordResponse

    @POST
    suspend fun updateLocation(@Url url: String, @Body body: HashMap<String, String>, @QueryMap device: HashMap<String, String>): ArrayList<LocationUpdateItem>

    @POST
    suspend fun deleteFriends(@Url url: String, @Body body: HashMap<String, String>, @QueryMap device: HashMap<String, String>): ArrayList<DeleteFriendItem>

    @POST
    suspend fun createWarnArea(@Url url: String, @Body body: HashMap<String, String>, @QueryMap device: HashMap<String, String>): ArrayList<WarnAreaItem>

    @POST
    suspend fun getAllAreaRecord(@Url url: String, @Body body: HashMap<String, String>, @QueryMap device: HashMap<String, String>): AreaRecordResponse

    @GET
    suspend fun getAreaInfo(@Url url: String, @QueryMap device: HashMap<String, String>): AreaInfoResponse

    @GET
    suspend fun getAreaNoticeRecord(@Url url: String, @QueryMap device: HashMap<String, String>): ArrayList<AreaNoticeBody>

    @GET
    suspend fun getUserInfo(@Url url: String, @QueryMap device: HashMap<String, String>): ArrayList<UserInfoResponse>

    /** Any endpoint read with the device map; answers the envelope. */
    @GET
    suspend fun get(@Url url: String, @QueryMap device: HashMap<String, String>): Decclue

    /** Any endpoint sent a signed body; answers the envelope. */
    @POST
    suspend fun post(@Url url: String, @Body body: HashMap<String, String>, @QueryMap device: HashMap<String, String>): Decclue
}
