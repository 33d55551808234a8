/*
 * Draws the detailed basket and the basket layout it shares with the basic style.
 * DetailedBasketContent refreshes the basket once, collects the view model's basket state and
 * passes it, with its handlers, to BasketLayout. BasketLayout draws exactly one of three things: a
 * centred loading indicator, the theme's empty state, or a column holding the header bar, the
 * list, the footer bar and CheckoutButton. Both info bars and the checkout button call the same
 * onCheckoutClicked. CheckoutButton fades and ignores taps while checkout isn't allowed.
 */
package basketdetailed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.basket.footer.BasketBarPosition
import app.basket.footer.BasketInfoBar
import app.basket.footer.renderBasketList
import app.pricing.PriceFormatter
import app.ui.label.ThemedLabel
import checkout.BasketActions
import checkout.CheckoutViewModel
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.TierPointMultipliers
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.BasketTheme
import config.ButtonLinker
import emptystate.EmptyStateView
import loading.LoadingIndicator
import locals.LocalThemeConfig

/**
 * The detailed basket: the header info bar (with the loyalty summary), the basket list, the footer
 * info bar and the checkout button. The basket is refreshed when the screen opens. The handlers
 * fill the list's slots in order; it has no save-for-later here, and the link handler takes the
 * restock slot.
 */
@Composable
fun DetailedBasketContent(
    theme: BasketTheme?,
    currencyUtils: PriceFormatter,
    buttonLinker: ButtonLinker,
    onRefresh: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onLoyaltyInfoClicked: () -> Unit,
    loyaltySummary: LoyaltySummaryResponse?,
    viewModel: CheckoutViewModel,
    checkboxState: Boolean,
    updateBasketCheckboxState: () -> Unit,
    calculateEarnedPoints: (TierPointMultipliers) -> Unit,
    onProductClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onLinkClicked: (String) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onButtonClicked: (LinkConfig?) -> Unit,
    onNumberPickerClicked: (ProductState?) -> Unit,
) {
    // A constant key starts the refresh once, when this enters composition; recompositions caused
    // by new basket states don't start it again.
    LaunchedEffect(Unit) { onRefresh() }
    // Each value the view model's state flow emits recomposes this function and hands the new
    // state down to the layout.
    val basketState by viewModel.uiState.collectAsState()
    // A null continue-shopping handler leaves the empty state with no tap action, and the
    // save-to-wishlist slot gets a handler that does nothing.
    BasketLayout(
        theme = theme,
        basketState = basketState,
        currencyUtils = currencyUtils,
        buttonLinker = buttonLinker,
        viewModel = viewModel,
        loyaltySummary = loyaltySummary,
        onCheckoutClicked = onCheckoutClicked,
        onContinueShoppingClicked = null,
        onLoyaltyInfoClicked = onLoyaltyInfoClicked,
        updateBasketCheckboxState = updateBasketCheckboxState,
        calculateEarnedPoints = calculateEarnedPoints,
        onProductClicked = onProductClicked,
        onAddToWishlistClicked = onAddToWishlistClicked,
        onSaveToWishlistClicked = { _: ProductState -> },
        onAddToBasketClicked = onAddToBasketClicked,
        onSubscribeToRestockNotification = onLinkClicked,
        onQuantityUpdated = onQuantityUpdated,
        onOpenButtonLinkerClicked = onButtonClicked,
        onNumberPickerClicked = onNumberPickerClicked,
    )
}

/**
 * The basket layout the detailed and basic styles share: loading indicator, empty state, or the
 * header bar (which holds the loyalty points; tapping it is the loyalty info tap), list, footer
 * bar and checkout button. A pay later button starts the checkout like the checkout button. The
 * item handlers go to the basket list as they are, one per slot of the list.
 */
@Composable
fun BasketLayout(
    theme: BasketTheme?,
    basketState: BasketActions,
    currencyUtils: PriceFormatter,
    buttonLinker: ButtonLinker,
    viewModel: CheckoutViewModel,
    loyaltySummary: LoyaltySummaryResponse?,
    onCheckoutClicked: () -> Unit,
    onContinueShoppingClicked: (() -> Unit)?,
    onLoyaltyInfoClicked: () -> Unit,
    updateBasketCheckboxState: () -> Unit,
    calculateEarnedPoints: (TierPointMultipliers) -> Unit,
    onProductClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onSaveToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onSubscribeToRestockNotification: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
) {
    // Loading takes priority over everything else: while it is true, only the indicator is drawn,
    // even if basket items are already present.
    if (basketState.isLoading) {
        // The box fills the screen so the indicator sits centred in the whole area.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
        }
        // The early return skips the empty-state check and the full layout.
        return
    }
    // With no items, this branch always returns; if the theme has no empty state, the screen stays
    // blank, with no header, list or checkout button.
    if (basketState.basketItems.isEmpty()) {
        theme?.emptyState?.let {
            // The message comes from the theme's empty-state text, or from a string resource when
            // that text or its message is null.
            EmptyStateView(
                modifier = Modifier.fillMaxSize(),
                theme = it,
                message = it.message?.text ?: stringResource(2131952259),
                imageLinker = buttonLinker,
                onClick = onContinueShoppingClicked,
            )
        }
        // Returning here keeps the checkout button from showing for an empty basket.
        return
    }
    // The customer is read once from the view model's shared preferences and handed to both info
    // bars.
    val customer = viewModel.vennSharedPreferences.customer
    Column(modifier = Modifier.fillMaxSize()) {
        // The header bar is drawn only when the theme has one. Its clickable modifier makes a tap
        // anywhere on the bar a loyalty info tap. Its pay-later action also starts the checkout,
        // and its Google Pay action does nothing.
        theme?.header?.let {
            BasketInfoBar(
                modifier = Modifier.clickable(onClick = onLoyaltyInfoClicked),
                currencyUtils = currencyUtils,
                basketState = basketState,
                theme = it,
                customer = customer,
                onTabbyPayClicked = onCheckoutClicked,
                onCheckoutClicked = onCheckoutClicked,
                onGooglePayClicked = {},
                buttonLinker = buttonLinker,
                basketThemePosition = BasketBarPosition.HEADER,
                response = loyaltySummary,
                updateBasketCheckboxState = updateBasketCheckboxState,
                calculateEarnedPoints = calculateEarnedPoints,
            )
        }
        // A weight of 1 gives the list all the height left after the bars and the button, so the
        // footer and the button stay at the bottom while the list scrolls.
        Box(modifier = Modifier.weight(1f)) {
            // The handlers reach the list untyped (star-projected), so the compiler doesn't check
            // that each one accepts what the list passes to it. The composer is passed explicitly,
            // and changed = 0 marks no argument as known to be unchanged.
            renderBasketList(
                modifier = Modifier,
                theme = theme,
                basketState = basketState,
                data = null,
                viewModel = viewModel,
                onProductClicked = onProductClicked,
                onAddToWishlistClicked = onAddToWishlistClicked,
                onSaveToWishlistClicked = onSaveToWishlistClicked,
                onAddToBasketClicked = onAddToBasketClicked,
                onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                onQuantityUpdated = onQuantityUpdated,
                onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
                onNumberPickerClicked = onNumberPickerClicked,
                composer = currentComposer,
                changed = 0
            )
        }
        // The footer bar matches the header except that its position is FOOTER and it isn't
        // clickable, so a tap on it doesn't open loyalty info.
        theme?.footer?.let {
            BasketInfoBar(
                modifier = Modifier,
                currencyUtils = currencyUtils,
                basketState = basketState,
                theme = it,
                customer = customer,
                onTabbyPayClicked = onCheckoutClicked,
                onCheckoutClicked = onCheckoutClicked,
                onGooglePayClicked = {},
                buttonLinker = buttonLinker,
                basketThemePosition = BasketBarPosition.FOOTER,
                response = loyaltySummary,
                updateBasketCheckboxState = updateBasketCheckboxState,
                calculateEarnedPoints = calculateEarnedPoints,
            )
        }
        // The button's enabled state follows the basket state's canCheckout flag.
        CheckoutButton(enabled = basketState.canCheckout, onCheckoutClicked = onCheckoutClicked)
    }
}

/** The basket's checkout button in the theme config's basket CTA colour (black without one). */
@Composable
fun CheckoutButton(enabled: Boolean, onCheckoutClicked: () -> Unit) {
    // The CTA colour and uppercase setting come from the theme config provided through the
    // composition local.
    val themeConfig = LocalThemeConfig.current
    // When disabled, the label is drawn at alpha 0.5 and its onClick is null, so taps do nothing.
    // Without a basketCTAUppercase setting the text isn't capitalised, and without a
    // basketCTAButtonColor the background is #000000 under white bold text.
    ThemedLabel(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = 32.dp, vertical = 8.dp),
        text = stringResource(2131952122),
        theme = LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = TextStyle(
                fontStyle = "bold",
                fontSize = 14,
                capitalise = themeConfig.basketCTAUppercase ?: false,
                textColor = "#FFFFFF"
            ),
            backgroundColor = themeConfig.basketCTAButtonColor?.color ?: "#000000",
            padding = Padding(top = 10, bottom = 10)
        ),
        onClick = if (enabled) onCheckoutClicked else null
    )
}
