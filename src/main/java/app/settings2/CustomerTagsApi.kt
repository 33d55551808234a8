/*
 * Retrofit interface that POSTs a string map to customer/unique-tags and suspends until a Customer
 * comes back.
 */
package app.settings2

import com.dorravex.model.config.Customer
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerTagsApi {

    @POST("customer/unique-tags")
    suspend fun getUniqueTags(
        @Body request: Map<String, String>,
    ): Customer
}
