/*
 * Renders the basket screen from the checkout view model's UI state, switching between a centred
 * loading spinner, a filled basket and an empty-basket message. For a filled basket, a top column
 * shows an item-count and total summary above the item list, and a bottom column shows a divider,
 * an optional message and a checkout label. Styling comes from ConfigManager's theme and info
 * configs, each value with a hard-coded fallback, while the caller's callbacks are handed to the
 * list renderer or the checkout label. Whenever the view model's state flow emits, the screen
 * recomposes.
 */
package app.basket.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.basket.footer.renderBasketList
import app.di.ConfigManager
import app.pricing.PriceFormatter
import locals.LocalThemeConfig
import loading.LoadingIndicator
import app.ui.label.ThemedLabel
import app.ui.content.ColumnLayout
import util.applyBackground
import checkout.CheckoutViewModel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.BasketTheme

/**
 * Stateless apart from the collected view model state: every click is forwarded to a
 * caller-supplied lambda, and paddingValues is applied to both the filled and the empty layouts
 * but not to the loading spinner.
 */
@Composable
fun BasketScreenContent(
    viewModel: CheckoutViewModel,
    configProvider: ConfigManager,
    priceFormatter: PriceFormatter,
    theme: BasketTheme,
    onItemClick: (String) -> Unit,
    onQuantityChange: (ProductState) -> Unit,
    onWishlistClick: (ProductState) -> Unit,
    onItemRemove: (String) -> Unit,
    onUpdateQuantity: (ProductState, Int) -> Unit,
    onCouponApply: (LinkConfig?) -> Unit,
    onAddToBasket: (ProductState?) -> Unit,
    onCheckoutClick: () -> Unit,
    paddingValues: PaddingValues,
) {

    // collectAsState subscribes to the view model's state flow for as long as this composable is
    // in the composition, so each new basket state triggers a recomposition with fresh values for
    // loading, checkout availability, items and total.
    val basketState by viewModel.uiState.collectAsState()
    val isLoading = basketState.isLoading
    val checkoutButtonEnabled = basketState.canCheckout

    // While loading, nothing else is read from the config, so theme lookups below only happen once
    // real basket content is available.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator(
                color = LocalThemeConfig.current.loadingIndicatorColor.color
            )
        }
    } else {

        val themeConfig = configProvider.getThemeConfig()
        // Falls back in two steps: the basket-wishlist theme's checkout colour wins, then the
        // general basket CTA colour, and only if both are missing is black used.
        val checkoutButtonColor =
            themeConfig.basketWishlistTheme?.checkoutButtonColor?.color ?: (themeConfig.basketCTAButtonColor?.color
                ?: "#000000")

        // A missing size gives 14, and a missing font type below gives "bold".
        val checkoutFontSize =
            themeConfig.basketWishlistTheme?.checkoutButtonFontSize?.toInt() ?: 14

        val checkoutFontType =
            themeConfig.basketWishlistTheme?.checkoutButtonFontType ?: "bold"

        // A null uppercase flag is treated as false, so the label keeps its original casing unless
        // the theme turns capitalisation on.
        val checkoutUppercase = (themeConfig.basketCTAUppercase ?: false)
        val checkoutColor =
            (themeConfig.basketWishlistTheme?.checkoutButtonFontColor?.color ?: "#FFFFFF")

        // Branches on whether the basket has at least one item; an empty list goes to the false
        // branch and shows only the centred empty-basket label.
        when(!basketState.basketItems.isEmpty()) {
            true -> {
                // Two columns share this Box, one pinned to the top and one to the bottom; because
                // the footer column is declared second it is drawn above the list wherever the two
                // overlap.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                    ) {
                        // Only quantities in the Known state are counted and anything else adds 0,
                        // so items with quantities 2 and 3 plus one of unknown quantity give an
                        // itemCount of 5, not 3.
                        val itemCount = basketState.basketItems.sumOf {
                            val quantity = (it.basketQuantity as? ProductQuantityState.Known)?.quantity
                            quantity ?: 0
                        }
                        // One string resource id is picked when the count is exactly 1 and the
                        // other for every other count, including 0 when no quantity is known; both
                        // take the count and the formatted total as format arguments.
                        val totalMessage = if (itemCount == 1) {
                            2131953140
                        } else {
                            2131953139
                        }
                        val infoConfig = configProvider.getInfoConfig()
                        // The basket total is formatted with the info config passed in, so the
                        // currency display follows that config rather than the device locale
                        // alone.
                        val formattedPrice = priceFormatter.format2(infoConfig, basketState.basketTotal, null)
                        ThemedLabel(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            text = stringResource(totalMessage, itemCount, formattedPrice),
                            theme = LabelTheme(
                                textAlignment = LabelAlignment.Center,
                                textStyle = TextStyle(
                                    fontStyle = "bold",
                                    fontSize = 12,
                                    textColor = "#999999"
                                )
                            )
                        )
                        // The list's look depends on whether the info config has an entry for the
                        // BasketListCell screen configuration; with one, the configurable list
                        // renderer draws the items, and without one a plain ProductListContent
                        // fallback is used.
                        val config = configProvider.getInfoConfig()
                            .screenConfigurations[ScreenConfigurations.BasketListCell]
                        if (config != null) {
                            // The renderer receives the whole basket state and view model, plus a
                            // remembered no-op lambda for the save-to-wishlist action so that
                            // lambda keeps the same instance across recompositions.
                            renderBasketList(
                                modifier = Modifier,
                                theme = theme,
                                basketState = basketState,
                                data = null,
                                viewModel = viewModel,
                                onProductClicked = onItemClick,
                                onAddToWishlistClicked = onQuantityChange,
                                onSaveToWishlistClicked = remember { { _: ProductState -> } },
                                onAddToBasketClicked = onWishlistClick,
                                onSubscribeToRestockNotification = onItemRemove,
                                onQuantityUpdated = onUpdateQuantity,
                                onOpenButtonLinkerClicked = onCouponApply,
                                onNumberPickerClicked = onAddToBasket,
                                composer = currentComposer,
                                changed = 0
                            )
                        } else  {
                            // The fallback list wires only the quantity-change callback; the other
                            // item callbacks have no effect in this layout.
                            ColumnLayout(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                ProductListContent(
                                    basketState = basketState,
                                    onQuantityChange = onQuantityChange
                                )
                            }
                        }
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    ) {
                        // Thin divider above the basket footer
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = 0.6.dp)
                                .applyBackground("#DDDDDD", RectangleShape)
                        )
                        // The footer message appears only when the info config provides one,
                        // styled with the theme's message font type (default "regular") and label
                        // size (default 12).
                        configProvider.getInfoConfig().basketMessage?.let { basketMessage ->
                            ThemedLabel(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                text = basketMessage,
                                theme = LabelTheme(
                                    textAlignment = LabelAlignment.Center,
                                    textStyle = TextStyle(
                                        fontStyle = configProvider.getThemeConfig().basketMessageFontType ?: "regular",
                                        fontSize = configProvider.getThemeConfig().basketLabelFontSize ?: 12,
                                        textColor = "#999999"
                                    )
                                )
                            )
                        }
                        // Fixed 8 dp gap that separates the divider or message from the checkout
                        // label.
                        Spacer(
                            modifier = Modifier
                                .height(height = 8.dp),
                        )
                        // When checkout is not allowed the label is drawn at half opacity and gets
                        // a null click handler, so it still shows but taps do nothing; with
                        // canCheckout true it is fully opaque and calls onCheckoutClick.
                        ThemedLabel(
                            modifier = Modifier
                                .alpha(if (checkoutButtonEnabled) 1f else 0.5f)
                                .padding(horizontal = 32.dp),
                            text = stringResource(2131952122),
                            theme = LabelTheme(
                                textAlignment = LabelAlignment.Center,
                                textStyle = TextStyle(
                                    fontStyle = checkoutFontType,
                                    fontSize = checkoutFontSize,
                                    capitalise = checkoutUppercase,
                                    textColor = checkoutColor
                                ),
                                backgroundColor = checkoutButtonColor,
                                padding = Padding(
                                    top = 10,
                                    bottom = 10
                                )
                            ),
                            onClick = if (checkoutButtonEnabled) onCheckoutClick else null
                        )
                    }
                }
            }
            // Empty basket: a single centred label, using the same theme font type as the footer
            // message but with a default size of 14 instead of 12.
            false -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    // The theme config is read again here because the earlier themeConfig value is
                    // scoped to the else branch above and only its derived checkout values are
                    // used elsewhere.
                    val themeConfig = configProvider.getThemeConfig()
                    ThemedLabel(
                        text = stringResource(2131952259),
                        theme = LabelTheme(
                            textAlignment = LabelAlignment.Center,
                            textStyle = TextStyle(
                                fontStyle = themeConfig.basketMessageFontType ?: "regular",
                                fontSize = themeConfig.basketLabelFontSize ?: 14,
                                textColor = "#000000"
                            ),
                        )
                    )
                }
            }
        }
    }
}
