/*
 * Declares a Retrofit interface whose suspend calls each take a full URL through @Url and a header
 * map built by the caller, so one service reaches any host. All five calls send a JSON
 * content-type header and return the response wrapped in Unblerabl<String>.
 */
package app.flow

import app.http.RequestBody
import prisario.optoondem.reviserrai.attenckl.barbaanis.Unblerabl
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    @GET
    @Headers("Content-type:application/json;charset=UTF-8;")
    suspend fun fetchConfig(@Url url: String, @HeaderMap hMap: HashMap<String, String>): Unblerabl<String>

    /**
     * Only postEvent accepts a nullable body; SendEventLauncher sends its UploadRequest through
     * it.
     */
    @POST
    @Headers("Content-type:application/json;charset=UTF-8;")
    suspend fun postEvent(@Url url: String, @Body b: RequestBody?, @HeaderMap hMap: HashMap<String, String>): Unblerabl<String>


    @GET
    @Headers("Content-type:application/json;charset=UTF-8;")
    suspend fun fetchData(@Url url: String, @HeaderMap hMap: HashMap<String, String>): Unblerabl<String>


    @POST
    @Headers("Content-type:application/json;charset=UTF-8;")
    suspend fun postPayload(@Url url: String, @Body b: RequestBody, @HeaderMap hMap: HashMap<String, String>): Unblerabl<String>


    @GET
    @Headers("Content-type:application/json;charset=UTF-8;")
    suspend fun fetchStatus(@Url url: String, @HeaderMap hMap: HashMap<String, String>): Unblerabl<String>



}
