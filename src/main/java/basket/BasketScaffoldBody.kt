package basket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.pricing.PriceFormatter
import basketdetailed.BasketLayout
import checkout.CheckoutViewModel
import com.dorravex.model.theme.basket.BasketTheme
import config.ButtonLinker

/**
 * The basket screen's body inside the scaffold's [paddingValues]: the basket layout (loading
 * indicator, empty state, or the header bar, list, footer bar and checkout button) over the view
 * model's basket state. The layout's pay later button starts the checkout like the checkout
 * button, so the Tabby, Google Pay, preview map and earned points handlers aren't read here.
 */
@Composable
fun BasketScaffoldBody(
    paddingValues: PaddingValues,
    viewModel: CheckoutViewModel,
    theme: BasketTheme?,
    buttonLinker: ButtonLinker,
    onContinueShoppingClicked: () -> Unit,
    productPreviewMap: Map<*, *>?,
    onProductClicked: (String) -> Unit,
    onAddToWishlistClicked: (basketId: String?) -> Unit,
    onSaveToWishlistClicked: (basketId: String) -> Unit,
    onAddToBasketClicked: (basketId: String) -> Unit,
    onSubscribeToRestockNotification: (String) -> Unit,
    onQuantityUpdated: (basketId: String, newQuantity: Int) -> Unit,
    onNumberPickerClicked: (basketId: String?) -> Unit,
    currencyUtils: PriceFormatter,
    onCheckoutClicked: () -> Unit,
    onTabbyPayClicked: () -> Unit,
    onGooglePayClicked: () -> Unit,
    updateBasketCheckboxState: () -> Unit,
    calculateEarnedPoints: (Double) -> Int,
) {
    val basketState by viewModel.uiState.collectAsState()
    Box(modifier = Modifier.padding(paddingValues)) {
        BasketLayout(
            theme = theme,
            basketState = basketState,
            currencyUtils = currencyUtils,
            buttonLinker = buttonLinker,
            viewModel = viewModel,
            loyaltySummary = null,
            onCheckoutClicked = onCheckoutClicked,
            onContinueShoppingClicked = onContinueShoppingClicked,
            onLoyaltyInfoClicked = {},
            updateBasketCheckboxState = updateBasketCheckboxState,
            calculateEarnedPoints = {},
            onProductClicked = onProductClicked,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onSaveToWishlistClicked = onSaveToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onSubscribeToRestockNotification = onSubscribeToRestockNotification,
            onQuantityUpdated = onQuantityUpdated,
            onOpenButtonLinkerClicked = { _: Any? -> },
            onNumberPickerClicked = onNumberPickerClicked,
        )
    }
}
