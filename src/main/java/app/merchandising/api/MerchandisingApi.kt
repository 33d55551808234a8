package app.merchandising.api

import app.result.LoadResult
import com.dorravex.model.api.merchandising.MerchandisingSession
import retrofit2.http.GET

/**
 * Retrofit binding for the merchandising endpoints.
 */
interface MerchandisingApi {

    /**
     * Starts a merchandising session.
     */
    @GET("/merchandising/start-session")
    suspend fun startSession(): LoadResult<MerchandisingSession>
}
