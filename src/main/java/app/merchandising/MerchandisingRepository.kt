package app.merchandising

import app.merchandising.api.StartMerchandisingSessionAction
import app.result.LoadResult
import app.storefront.MerchandisingSessionLambda
import com.dorravex.model.api.merchandising.MerchandisingSession
import preferences.VennSharedPreferences

/**
 * Starts a merchandising session and keeps its id in the user preferences
 * ("merchandisingSessionId", which the request interceptor sends on).
 */
class MerchandisingRepository(
    private val startMerchandisingSession: StartMerchandisingSessionAction,
    @JvmField val userPreferences: VennSharedPreferences,
) {
    /** A failed start leaves the stored id as it is. */
    suspend fun fetchSession() {
        @Suppress("UNCHECKED_CAST")
        val store = MerchandisingSessionLambda(this, null) as suspend (LoadResult<MerchandisingSession>) -> Unit
        store(startMerchandisingSession())
    }
}
