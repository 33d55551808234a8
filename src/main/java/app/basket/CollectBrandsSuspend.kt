/*
 * Refreshes favourites and basket count on every basket flow emission.
 */
package app.basket

private suspend fun BrandsViewModel.collectBrands() {
        basketRepository.basketFlow
            .collect {
                updateFavouritesAndBasketCount()
            }
    }
