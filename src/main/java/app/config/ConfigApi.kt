/*
 * Retrofit interface with two suspend GET calls: the info config, with a 120-second
 * must-revalidate cache header, and the list of shipping destinations, each wrapped in LoadResult.
 */
package app.config

import app.result.LoadResult
import com.dorravex.model.config.InfoConfig
import retrofit2.http.GET
import retrofit2.http.Headers

interface ConfigApi {

    @GET("info")
    @Headers("Cache-Control: max-age=120, must-revalidate")
    suspend fun fetchInfo(): LoadResult<InfoConfig>

    @GET("shopify/available-shipping-destinations")
    suspend fun fetchShippingDestinations(): LoadResult<List<String>>
}
