/*
 * Retrofit service for the geo-IP lookup, sending the API key as the key query parameter.
 */
package app.auth

import retrofit2.http.GET
import retrofit2.http.Query
import app.result.LoadResult
import com.dorravex.model.api.proip.ProIpResponse

interface ProIpApi {

    @GET("json")
    suspend fun fetchGeoIp(
        @Query("key") key: String
    ): LoadResult<ProIpResponse>
}
