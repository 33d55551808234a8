package basketbasic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.pricing.PriceFormatter
import basketdetailed.BasketLayout
import checkout.CheckoutViewModel
import com.dorravex.model.config.TierPointMultipliers
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.basket.BasketTheme
import config.ButtonLinker

/**
 * The basic basket: the detailed layout without the loyalty summary; its empty state's buttons
 * close the basket (continue shopping). The basket is refreshed when the screen opens. The
 * handlers fill the basket list's slots in order (remove, then move to the wishlist, then add to
 * the basket; the link handler takes the restock slot); list buttons follow their own links.
 */
@Composable
fun BasicBasketContent(
    theme: BasketTheme?,
    currencyUtils: PriceFormatter,
    buttonLinker: ButtonLinker,
    onCheckoutClicked: () -> Unit,
    viewModel: CheckoutViewModel,
    checkboxState: Boolean,
    onContinueShoppingClicked: () -> Unit,
    onRefresh: () -> Unit,
    onLoyaltyInfoClicked: () -> Unit,
    updateBasketCheckboxState: () -> Unit,
    calculateEarnedPoints: (TierPointMultipliers) -> Unit,
    onProductClicked: (String) -> Unit,
    onRemoveItemClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onLinkClicked: (String) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState?) -> Unit,
) {
    LaunchedEffect(Unit) { onRefresh() }
    val basketState by viewModel.uiState.collectAsState()
    BasketLayout(
        theme = theme,
        basketState = basketState,
        currencyUtils = currencyUtils,
        buttonLinker = buttonLinker,
        viewModel = viewModel,
        loyaltySummary = null,
        onCheckoutClicked = onCheckoutClicked,
        onContinueShoppingClicked = onContinueShoppingClicked,
        onLoyaltyInfoClicked = onLoyaltyInfoClicked,
        updateBasketCheckboxState = updateBasketCheckboxState,
        calculateEarnedPoints = calculateEarnedPoints,
        onProductClicked = onProductClicked,
        onAddToWishlistClicked = onRemoveItemClicked,
        onSaveToWishlistClicked = onAddToWishlistClicked,
        onAddToBasketClicked = onAddToBasketClicked,
        onSubscribeToRestockNotification = onLinkClicked,
        onQuantityUpdated = onQuantityUpdated,
        onOpenButtonLinkerClicked = { link: LinkConfig? -> buttonLinker.handleLink(link) },
        onNumberPickerClicked = onNumberPickerClicked,
    )
}
