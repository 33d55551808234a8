package app.flow3

import app.result.LoadResult
import kotlinx.coroutines.flow.first
import restock.RestockNotificationsRepository

/**
 * The customer's restock ("notify me") requests as suspend calls, the form this package's
 * coroutine frames resume (CollectContinuation: [updateFcmToken]; RetryContinuation:
 * [setRestockNotification]). Each call runs the request flow of [notifications], where the
 * requests are stored, and gives its result.
 */
class RestockRepository(val notifications: RestockNotificationsRepository) {

    /** Drops every request for the product [productId]. */
    suspend fun updateFcmToken(productId: String?): LoadResult<Unit> =
        notifications.updateFcmToken(productId.orEmpty()).first()

    /** Adds (or, with [isSubscribed] false, removes) the request for this product and variation. */
    suspend fun setRestockNotification(productId: String?, skuId: String?, isSubscribed: Boolean): LoadResult<Unit> =
        notifications.setRestockNotification(productId.orEmpty(), skuId, isSubscribed).first()
}
