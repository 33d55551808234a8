/*
 * Adds the current product to the basket from the view model's UI state and may toggle a wishlist
 * bookmark. It then either resets the animated CTA or emits a CtaState navigation event with the
 * basket item. It does nothing when the UI state has no product state.
 */
package app.productpage

import app.di.ConfigManager
import app.flow.collect.WishlistRepository
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

internal suspend fun CtaStateJob(viewModel: ProductPageViewModel, variantId: String?) {
    val uiState = viewModel.uiState.value
    val userPageInput = uiState.userPageInputData
    // A product state whose product is null passes this check, and checkNotNull below then throws.
    if (uiState.data.productState == null) return
    val vennConfig = viewModel.vennConfig as ConfigManager
    val productPageTheme =
        vennConfig.getThemeConfig().productPageTheme
    // With a sticky CTA quantity picker, the picker's value is used; otherwise the selected
    // variation's quantity is used, or 1 when none is selected.
    val ctaQuantity =
        if (productPageTheme?.stickyCta?.quantityPicker != null) {
            userPageInput.ctaQuantity
        } else {
            userPageInput.selectedVariation?.selectedQuantity ?: 1
        }
    // The argument takes priority, so a null argument with selected variation v2 gives v2.
    val resolvedVariantId = variantId ?: userPageInput.selectedVariation?.id ?: ""
    val product = checkNotNull(uiState.data.productState?.product)
    val note = uiState.data.productState?.note
    val sellingPlanId = userPageInput.selectedVariation?.selectedSellingPlan?.id
    val basketItem =
        viewModel.basketRepository.addToBasket(
            product = product,
            variationId = resolvedVariantId,
            quantity = ctaQuantity,
            note = note,
            selectedSellingPlanId = sellingPlanId
        )

    // Handle bookmark
    if (vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.Wishlist] == VennStyles.Einstein) {
        // The bookmark is toggled only when the product state has an id, using the same variant id
        // as the basket.
        uiState.data.productState?.id?.let { productId ->
            (viewModel.wishlistRepository as WishlistRepository).toggleBookmark(
                productId = productId,
                variationId = resolvedVariantId
            )
        }
    }
    val productPageTheme2 =
        vennConfig.getThemeConfig().productPageTheme
    // Animated CTA themes reset the animation instead of emitting a CtaState navigation event, so
    // the add-to-basket result goes unused.
    if (productPageTheme2 != null && productPageTheme2.useAnimatedCta()) {
        viewModel.updateAnimatedCta(false, true)
    } else {
        viewModel.navigationEvents.emit(PdpNavigationEvent.CtaState(basketItem = basketItem))
    }
}
