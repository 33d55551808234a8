package app.bundle.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.events.AddToBasketEvent
import com.dorravex.model.api.BundleProductCheckoutItem

/**
 * Builds a basket item for the current product and emits it as an [AddToBasketEvent].
 */
internal fun ProductBundleViewModel.emitBasketItem(
    selectedProductId: String?,
    selectedItems: List<BundleProductCheckoutItem>
) {
    // Called from the bundle's add-to-cart click, so the add runs on the view model's scope.
    viewModelScope.launch {
        // A single snapshot, so every field below comes from the same state.
        val snapshot  = state.value
        val pageData  = snapshot.pdpState.data
        val inputData = snapshot.pdpState.userPageInputData

        if (pageData.productState != null) {
            // `variantId` prefers `selectedProductId`, then the selected variation's id, otherwise an empty
            // string. The `!!` throws if the product state holds a null product.
            basketRepository.addToBasket(
                product               = pageData.productState?.product!!,
                variationId           = selectedProductId ?: inputData.selectedVariation?.id ?: "",
                quantity              = 1,
                note                  = pageData.productState?.note,
                selectedSellingPlanId = inputData.selectedVariation?.selectedSellingPlan?.id,
                bundleProduct         = selectedItems,
            ).also { basketItem ->
                events.emit(AddToBasketEvent(basketItem))
            }
        }
    }
}
