/*
 * Builds the collector for product fetches, turning each result into a fresh ViewState.
 */
package restock.detail

import app.util.event.AddressCallback
import com.dorravex.model.api.product.Product

internal fun RestockViewModel.FetchProductAction(): suspend (Result<Product>) -> Unit =
    {
        when {
            // The whole state is replaced, so a success clears any earlier error and a failure
            // drops the loaded product.
            it.isSuccess -> mutableState.value = ViewState(
                productState = productStateMapper.buildProductState(
                    product = it.getOrThrow(),
                    isWishList = false
                )
            )

            else -> mutableState.value = ViewState(error = AddressCallback(Unit))
        }
    }
