/*
 * Runs WishlistUpsellCollector on the IO dispatcher and suspends until it has written the upsell
 * list into the view model state.
 */
package app.product2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpsellStarter(
    private val viewModel: WishlistViewModel,
) {
    suspend fun start() =
        withContext(Dispatchers.IO) {
            val collector = WishlistUpsellCollector(viewModel)
            collector.collect()
        }
}
