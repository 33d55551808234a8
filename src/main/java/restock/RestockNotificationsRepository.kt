package restock

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.RestockNotificationRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import preferences.VennSharedPreferences

/**
 * The customer's restock ("notify me") requests, one record per product and variation. The
 * platform server names no endpoint for them, so the records live in the app's preferences and
 * each change reports success once it is stored.
 */
class RestockNotificationsRepository(val preferences: VennSharedPreferences) {

    /** Adds (or, with [isSubscribed] false, removes) the request for this product and variation. */
    fun setRestockNotification(productId: String, skuId: String?, isSubscribed: Boolean): Flow<LoadResult<Unit>> = flow {
        val record = RestockNotificationRecord(productId, skuId.orEmpty())
        val records = preferences.getRestockNotifications().filter { it != record }
        preferences.setRestockNotifications(if (isSubscribed) records + record else records)
        emit(AuthEventSuccess(Unit))
    }

    /** Drops every request for this product, then reports success. */
    fun updateFcmToken(productId: String): Flow<LoadResult<Unit>> = flow {
        preferences.setRestockNotifications(preferences.getRestockNotifications().filter { it.productId != productId })
        emit(AuthEventSuccess(Unit))
    }

    suspend fun subscribe(productId: String, variationId: String) {
        setRestockNotification(productId, variationId, true).collect()
    }

    fun isRestockSelected(productId: String, variantId: String?): Boolean =
        preferences.getRestockNotifications().any { it.productId == productId && it.variationId == variantId.orEmpty() }
}
