/*
 * Wraps the API's start-session call as an invokable action and returns its LoadResult unchanged.
 */
package app.merchandising.api

import app.result.LoadResult
import com.dorravex.model.api.merchandising.MerchandisingSession

/**
 * Starts a merchandising session through [MerchandisingApi].
 */
class StartMerchandisingSessionAction(private val api: MerchandisingApi) {

    suspend operator fun invoke(): LoadResult<MerchandisingSession> = api.startSession()
}
