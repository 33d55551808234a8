/*
 * Combines four sources into one flow and passes each combined value to a HomeViewModel collector:
 * delayed basket items, upsell recommendations, wishlist items and a BasketUpdateSuspend. Because
 * collectLatest is used, a newer combined value cancels the collector call still in progress.
 */
package checkout

import app.basket.BasketUpdateSuspend
import conversions.toFlow
import flow.DelayedResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import timber.log.Timber

internal class SessionRefreshJob(
    private val owner: CheckoutViewModel
) {

    suspend fun run() {
        try {
            combine(
                DelayedResult(
                    owner.basketRepository.items,
                    owner,
                    5
                ),
                owner.upsellRecommendations(),
                owner.wishlistRepository.wishlistItemsFlow.toFlow(),
                BasketUpdateSuspend(
                    owner
                )
            ).collectLatest(
                HomeViewModel(
                    owner
                )
            )
        } catch (e: Exception) {
            // An exception from any source or the collector ends collection and is logged here,
            // not rethrown.
            Timber.e(e)
        }
    }
}
