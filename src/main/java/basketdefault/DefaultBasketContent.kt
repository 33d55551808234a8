package basketdefault

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.basket.ui.BasketScreenContent
import app.di.ConfigManager
import app.pricing.PriceFormatter
import checkout.CheckoutViewModel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.basket.BasketTheme

/**
 * The default basket (any basket style but the detailed and basic ones): the basket screen content
 * with its item count, list and checkout footer, filling the screen. The handlers keep their
 * order.
 */
@Composable
fun DefaultBasketContent(
    theme: BasketTheme,
    currencyUtils: PriceFormatter,
    onCheckoutClicked: () -> Unit,
    configManager: ConfigManager,
    viewModel: CheckoutViewModel,
    onProductClicked: (String) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onLinkClicked: (String) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onButtonClicked: (LinkConfig?) -> Unit,
    onNumberPickerClicked: (ProductState?) -> Unit,
) {
    BasketScreenContent(
        viewModel,
        configManager,
        currencyUtils,
        theme,
        onProductClicked,
        onAddToBasketClicked,
        onAddToWishlistClicked,
        onLinkClicked,
        onQuantityUpdated,
        onButtonClicked,
        onNumberPickerClicked,
        onCheckoutClicked,
        PaddingValues(),
    )
}
