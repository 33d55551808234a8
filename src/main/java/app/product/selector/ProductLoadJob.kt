/*
 * Loads a product, writes its mapped state, picks the first variation, stores the configured store
 * location nearest the user's saved coordinates, then selects that variation. closestStore is
 * written before selectVariation because that method reads it from state to compute store
 * availability.
 */
package app.product.selector

import app.coroutine.state.UserPreferences
import app.di.ConfigManager
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import location.LocationDistanceComparator

internal suspend fun ProductPageViewModel.ProductLoadJob(productId: String,) {
    // Each emission is handled afresh; a failed result is ignored and leaves state unchanged.
    productDetailsRepository.fetchProductFlow(productId).collectLatest { product ->
        product.getOrNull()?.let { product ->
            val productState = productStateMapper.buildProductState(product)
            mutableState.update {
                it.copy(
                    productState = productState,
                )
            }
            // Null when the product has no variations; selectVariation still runs with it.
            val selectedVariant = productState.variations.firstOrNull()
            val vennConfig = this.vennConfig as ConfigManager

            val locations = vennConfig.getInfoConfig().storeStockConfig?.locations
            if (!locations.isNullOrEmpty()) {
                vennConfig.getInfoConfig().storeStockConfig
                    ?.locations
                    ?.let { locations ->
                        val userLocation = vennSharedPreferences as UserPreferences
                        // Coordinates are stored as the raw bits of a Double in a Long preference
                        val latitude = Double.fromBits(
                            userLocation.preferences.getLong("latitude", 0.0.toRawBits())
                        )
                        // A missing preference reads back as 0.0, so with no saved position the
                        // nearest store is judged from coordinates 0,0.
                        val longitude = Double.fromBits(
                            userLocation.preferences.getLong("longitude", 0.0.toRawBits())
                        )
                        val currentLatLng = LatLng(latitude, longitude)
                        val closestLocation =
                            locations.sortedWith(LocationDistanceComparator(currentLatLng)).firstOrNull()
                        mutableState.update {
                            it.copy(closestStore = closestLocation)
                        }
                    }
                selectVariation(selectedVariant)
            } else {
                // Without configured locations, closestStore keeps its earlier value, which starts
                // as null.
                selectVariation(selectedVariant)
            }
            // selectVariation has already refreshed the CTA; this repeats it with the default
            // arguments.
            startCartAnimation()
        }
    }
}
