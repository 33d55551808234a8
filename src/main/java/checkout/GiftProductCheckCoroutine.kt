/*
 * Copies the loading, total, item, upsell, payment, discount, message and checkbox fields from a
 * BasketActions into the view model's state. It then starts a background job that removes basket
 * lines whose products no longer load and lowers quantities above a variation's maximum. After
 * starting that job it adds or removes the configured gift product, depending on whether the
 * basket total reaches the gift's spending limit. giftWasAdded, basketEvent, totalEarnedPoints and
 * both recommended-product fields keep their earlier values.
 */
package checkout

import androidx.lifecycle.viewModelScope
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductQuantityState
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GiftProductCheckCoroutine
    (
    private val viewModel: CheckoutViewModel
) {
    // The state copy comes first so that the gift check below reads the new total and basket
    // items.
    suspend operator fun invoke(viewState: BasketActions) {
        viewModel.mutableState.update {
            it.copy(
                isLoading = viewState.isLoading,
                basketTotal = viewState.basketTotal,
                basketItems = viewState.basketItems,
                upsellProducts = viewState.upsellProducts,
                paymentState = viewState.paymentState,
                discountCodeState = viewState.discountCodeState,
                messages = viewState.messages,
                checkboxState = viewState.checkboxState,
            )
        }

        // This job is launched, not awaited, so the gift check below can run before or during this
        // cleanup.
        viewModel.viewModelScope.launch(Dispatchers.IO){
            val unableToAddItems = viewModel.basketRepository.getItems()
            val response = viewModel.productsRepository.getProductsByIds(unableToAddItems.map {it.productId})
            // Items whose product could not be loaded are removed from the basket
            if(unableToAddItems.size > response.size) {
                val responseIds = response.map {it.id}
                unableToAddItems
                    .filter {
                        !responseIds.contains(it.productId)
                    }.forEach {
                        viewModel.basketRepository.updateBasketItemQuantity(
                            productId = it.productId,
                            variationId = it.variationId,
                            quantity = 0,
                            note = it.note,
                            sellingPlanId = it.sellingPlanId
                        )
                    }
            }
            // Clamp basket quantities to the selected variation's maximum
            viewModel.state.value.basketItems.forEach {productState ->
                productState.variations.find { it.id == (productState.basketQuantity as ProductQuantityState.Known).variationId }
                    ?.let { v ->
                        (productState.basketQuantity as ProductQuantityState.Known).also {
                           // For example, a basket quantity of 5 with a variation maxQuantity of 3
                           // is reduced to 3. Lines whose variation is not found are left
                           // unchanged.
                           if(v.maxQuantity < it.quantity) {
                               viewModel.updateProductQuantity(productState, v.maxQuantity)
                           }
                        }
                    }
            }
        }

        val giftProduct = viewModel.vennConfig.infoConfig.giftProduct
        if (giftProduct != null && giftProduct.isAvailable == true) {
            // A missing spendingLimit falls back to 1000.0. For example, a total of 1200 with no
            // limit set qualifies, because 1200 >= 1000.
            if (viewModel.state.value.basketTotal >= BigDecimal(giftProduct.spendingLimit ?: 1000.0)) {
                // The gift is already in the basket, so nothing more is done.
                if (viewModel.state.value.basketItems.any {
                        it.id == giftProduct.productId
                    }) return
                // Each emitted product result is passed to ProductSelectedCoroutine. collectLatest
                // cancels a handler that is still running when a newer result arrives.
                viewModel.viewModelScope.launch {
                    viewModel.productDetailsRepository.fetchProductFlow(
                        giftProduct.productId ?: ""
                    ).collectLatest(
                        ProductSelectedCoroutine(
                            viewModel, null
                        ) as suspend (Result<Product>) -> Unit
                    )
                }
            } else if (viewModel.state.value.basketItems.any { it -> it.id == giftProduct.productId }) {
                // The total is below the limit, so the gift line is removed with quantity 0. Its
                // configured variationId is used, or an empty string when that is null.
                viewModel.basketRepository.updateBasketItemQuantity(
                    productId = giftProduct.productId ?: "",
                    variationId = giftProduct.variationId ?: "",
                    quantity = 0,
                    note = null,
                    sellingPlanId = null
                )
            }
        }
    }
}
