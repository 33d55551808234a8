package app.merchandising.api

import app.result.LoadResult
import com.dorravex.model.api.merchandising.MerchandisingSession
import http.Endpoint

/**
 * Retrofit binding for the merchandising endpoints.
 */
interface MerchandisingApi {

    /**
     * Starts a merchandising session.
     */
    @Endpoint("/merchandising/start-session")
    suspend fun startSession(): LoadResult<MerchandisingSession>
}
