/*
 * Draws a quick-shop product card in Compose. renderProductCard is the entry point: while the page
 * state is loading it shows a centred spinner, and otherwise a rounded, bordered column. That
 * column holds, in order, a sideways-scrolling image strip, the name and price block, the
 * variation or relation modules and an add-to-bag label. Two themes are passed down, the
 * selector-tray theme and the product-cell theme. The tray theme wins wherever both give a value,
 * and hard-coded label styles fill any remaining gap. The module list comes from the view model's
 * getVariationModules, called once to draw the modules and again to decide the button's default
 * theme.
 */
package app.categorypage

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.basket2.AddToBasketResultHandler
import currency.PriceCurrencyHandler
import app.pricing.PriceFormatter
import app.pricing.discountPercentage
import app.productpage.PdpState
import app.productpage.ProductPageViewModel
import app.support2.ColorUtils2
import util.applyBackground
import app.ui.compose.applyBorder
import app.image2.ThemedImage
import app.ui.label.ThemedLabel as VennLabel
import loading.LoadingIndicator
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import androidx.compose.foundation.shape.RoundedCornerShape
import spacing.padding
import com.dorravex.model.api.product.ProductRelation
import app.product.ui3.ProductRelationsModule
import app.product.ui3.OptionsSelectorModule
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import app.product.ui3.SingleVariationSelectorModule
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.FixedSize
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.vlayout.VTextBoxSourceType
import java.math.BigDecimal
import spacing.themePadding

/**
 * Each entry of the product's image list becomes a 150dp-high themed image, spaced 8dp apart in a
 * row that scrolls horizontally. A null image list leaves the row empty.
 */
@Composable
fun showProductImages(state: ProductState) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.imagesList?.forEach {
            ThemedImage(
                modifier = Modifier.height(150.dp),
                url = it.url
            )
        }
    }
}

/**
 * Chooses a theme, then a text, then draws one full-width label whose click hands the current page
 * state to onAddToButtonClick. When no theme is available, nothing is drawn at all.
 */
@Composable
fun addToBagButton(
    state: PdpState,
    existingModuleTypes: ArrayList<ModuleType>,
    theme: LabelTheme?,
    onAddToButtonClick: (PdpState) -> Unit
) {
    // The built-in black, 40-high button with centred white text and 20 of side margin is used
    // only when the caller gave no theme and an options selector or product-relations module is
    // present. Example: theme null with modules [VSingleVariationSelector] leaves addToButtonTheme
    // null, so no button appears.
    val addToButtonTheme = if (theme == null && (existingModuleTypes.contains(ModuleType.VOptionsSelector) || existingModuleTypes.contains(ModuleType.VProductRelations))) {
        val newTheme = LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = TextStyle("medium", 14, "#FFFFFF"),
            backgroundColor = "#000000",
            size = FixedSize(40f),
            margin = Padding(left = 20, right = 20)
        )
        newTheme
    } else {
        theme
    }

    // Text set on the theme overrides both resource strings. Only without it does having a
    // selected variation choose between "add to bag" and "select size and type".
    val buttonText = if (state.userPageInputData.selectedVariation != null) {
        addToButtonTheme?.text ?: stringResource(R.string.add_to_bag)
    } else {
        addToButtonTheme?.text ?: stringResource(R.string.select_size_and_type)
    }
    // A theme whose padding equals Padding.empty is given 10 on top and bottom, so the built-in
    // theme, which sets only margin, still gets vertical room.
    addToButtonTheme?.let { theme ->
        VennLabel(
            modifier = Modifier
                .fillMaxWidth(),
            theme = theme.copy(
                padding = if (theme.padding != Padding.empty) theme.padding else Padding(
                    top = 10,
                    bottom = 10
                )
            ),
            text = buttonText,
            onClick = { onAddToButtonClick(state) },
        )
    }
}

/**
 * Draws the product name, an optional subtitle and a price row in a column with 12dp side padding.
 * Here theme is the product-cell theme and theme1 is the tray theme.
 */
@Composable
fun renderProductInfo(
    state: ProductState,
    theme: ProductCellTheme?,
    theme1: VariationSelectorTrayTheme?,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: PriceFormatter,
    customer: Customer?
) {
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        // Title theme order: the tray title first. Failing that, the cell subtitle copied with the
        // tray alignment, else its own alignment, else Start. If neither exists, a plain 12-size
        // black style is used.
        VennLabel(
            modifier = Modifier.fillMaxWidth(),
            text = state.productName,
            theme = theme1?.title ?: theme?.subtitle?.run {
                copy(
                    textAlignment = theme1?.alignment ?: theme.subtitle?.textAlignment
                        ?: LabelAlignment.Start
                )
            } ?: LabelTheme(textStyle = TextStyle(fontSize = 12, textColor = "#000000"))
        )

        theme1?.subtitleSource?.let {
            // Only label sources are looked up, using the source value as a key into the product
            // labels. Other types and missing keys give an empty subtitle, and the label is still
            // drawn.
            val subtitle = when (it.type) {
                VTextBoxSourceType.Labels -> state.labels?.get(it.value)
                else -> ""
            } ?: ""
            VennLabel(modifier = Modifier.fillMaxWidth(), text = subtitle, theme = theme1.subtitle)
        }

        // One pricing variation state, built with a null first argument, the customer and the
        // current info config, feeds both getPrice and getCompareAtPrice. This way the current and
        // compare-at prices come from the same state.
        val productVariationState =
            state.getProductVariationStateForPricing(null, customer, LocalInfoConfig.current)
        val productPrice: BigDecimal = priceCurrencyHandler.getPrice(state.product, LocalInfoConfig.current, productVariationState)
        val price = currencyUtils.format2(LocalInfoConfig.current, productPrice, null)
        val discountedPrice = priceCurrencyHandler.getCompareAtPrice(state.product, LocalInfoConfig.current, productVariationState)
        // The row follows the tray alignment: Center and End map straight across, and anything
        // else, null included, gives Start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = when (theme1?.alignment) {
                LabelAlignment.Center -> Arrangement.Center
                LabelAlignment.End -> Arrangement.End
                else -> Arrangement.Start
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Out of stock replaces every price label with sold-out text. An override string from
            // the info config comes first, and the bundled resource string is used when there is
            // none.
            if (state.isOutOfStock) {
                val soldOutText = ColorUtils2.getOverrideString(LocalInfoConfig.current, OverrideStringKey.soldOut)
                    ?: stringResource(R.string.product_sold_out_text)
                VennLabel(
                    text = soldOutText,
                    theme = theme1?.price
                        ?: theme?.currentPrice?.notDiscounted?.copy(padding = Padding.empty)
                        ?: LabelTheme(textStyle = TextStyle("bold", 12, "#000000"))
                )
            } else {
                // A zero discounted price means there is no discount to show
                val priceTheme = if (discountedPrice == BigDecimal("0.0")) {
                    // With no compare-at price, the current price takes the tray price style, else
                    // the cell's not-discounted style with its padding removed.
                    theme1?.price
                        ?: theme?.currentPrice?.notDiscounted?.copy(padding = Padding.empty)
                        ?: LabelTheme(textStyle = TextStyle("bold", 12, "#000000"))
                } else {
                    // With a compare-at price, the current price takes the discounted look
                    // instead: the tray discountedPrice, else the cell's originalPrice without
                    // padding.
                    theme1?.discountedPrice
                        ?: theme?.originalPrice?.copy(padding = Padding.empty)
                        ?: LabelTheme(textStyle = TextStyle("bold", 12, "#000000"))
                }
                // Display current price
                VennLabel(
                    text = price,
                    theme = priceTheme
                )

                // Extra labels appear only when the compare-at price is nonzero. Example: price 80
                // with compare-at 100 shows "80", then "100", then the percentage from
                // discountPercentage(80, 100). If the compare-at price equals the current price,
                // say 80 and 80, only "80" is shown, in the discounted style, followed by an empty
                // 8dp spacer.
                if (discountedPrice != BigDecimal("0.0")) {
                    Spacer(modifier = Modifier.width(8.dp)) // Spacing between prices

                    // Check if there is a discounted price
                    if (discountedPrice != productPrice) {
                        val discounted =
                            currencyUtils.format2(LocalInfoConfig.current, discountedPrice, null)
                        // A tray salePrice theme is used as given. Otherwise the cell's discounted
                        // style is struck through and stripped of padding. When both are missing,
                        // the label receives a null theme.
                        VennLabel(
                            text = discounted,
                            theme = theme1?.salePrice
                                ?: theme?.currentPrice?.discounted?.let {
                                    it.copy(
                                        textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough),
                                        padding = Padding.empty
                                    )
                                }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The percentage label is styled only from the product-cell theme, without
                        // padding. The tray theme is not consulted here.
                        VennLabel(
                            text = stringResource(
                                R.string.percentage_off_short,
                                discountPercentage(productPrice, discountedPrice)
                            ),
                            theme = theme?.discountPercentage?.copy(padding = Padding.empty)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Walks the variation modules in their list order and draws the three known types, skipping all
 * others. The theme, addToBasketViewUtil and dismiss parameters are taken in but not read in this
 * body.
 */
@Composable
internal fun renderModules(
    state: PdpState,
    viewModel: ProductPageViewModel,
    theme: LabelTheme?,
    addToBasketViewUtil: AddToBasketResultHandler,
    onRestockNotificationClicked: (ProductVariationState) -> Unit,
    onProductCardClicked: (ProductRelation) -> Unit,
    dismiss: () -> Unit
) {
    val modules = viewModel.getVariationModules()
    modules.forEach {
        when (it.moduleType) {
            // If the product state is null when a single-variation selector is reached, the return
            // leaves renderModules entirely. Later modules and the empty-list fallback below are
            // then not drawn.
            ModuleType.VSingleVariationSelector -> {
                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // Choosing a variation adds it to the basket at once; the view model's result
                    // event shows the add-to-basket result.
                    SingleVariationSelectorModule(
                        moduleConfig = it,
                        isQuickShop = true,
                        productState = state.data.productState ?: return,
                        selectedVariation = state.userPageInputData.selectedVariation,
                        onVariationSelected = { variation ->
                            viewModel.addToBasket(variation.id)
                        },
                        onRestockNotificationClicked = onRestockNotificationClicked
                    )
                }
            }

            // Option picks are sent to viewModel.selectOption, and the chosen options come back
            // through userPageInputData on the next state. The product state is passed through
            // even when null.
            ModuleType.VOptionsSelector -> {
                OptionsSelectorModule(
                    moduleConfig = it,
                    productState = state.data.productState,
                    optionsSelector = state.data.optionsSelector,
                    selectedOptionsSelector = state.userPageInputData.selectedOptionsSelector,
                    selectedXOptions = viewModel::selectOption,
                    onRestockNotificationClicked = onRestockNotificationClicked
                )
            }

            ModuleType.VProductRelations -> {
                ProductRelationsModule(
                    moduleConfig = it,
                    state = state.data.productState,
                    onProductClicked = onProductCardClicked
                )
            }

            else -> {}
        }
    }

    // With no configured modules, a default single-variation selector is still shown so a
    // variation can be picked. It adds straight to the basket just like the configured one, but
    // without the 12dp side padding.
    if (modules.isEmpty()) {
        val moduleConfig =
            ModuleConfig(moduleType = ModuleType.VSingleVariationSelector)
        SingleVariationSelectorModule(
            moduleConfig = moduleConfig,
            isQuickShop = true,
            productState = state.data.productState ?: return,
            selectedVariation = state.userPageInputData.selectedVariation,
            onVariationSelected = { variation ->
                viewModel.addToBasket(variation.id)
            },
            onRestockNotificationClicked = onRestockNotificationClicked
        )
    }
}

/**
 * Draws either the loading placeholder or the full card, chosen by state.isLoading. Nothing is
 * drawn inside the card when the page has no product state.
 */
@Composable
internal fun renderProductCard(
    state: PdpState,
    viewModel: ProductPageViewModel,
    theme: VariationSelectorTrayTheme?,
    theme1: ProductCellTheme?,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: PriceFormatter,
    customer: Customer?,
    addToBasketViewUtil: AddToBasketResultHandler,
    onRestockNotificationClicked: (ProductVariationState) -> Unit,
    dismiss: () -> Unit,
    onAddToBagClicked: (PdpState) -> Unit,
    onProductCardClicked: (ProductRelation) -> Unit
) {
    // The placeholder is a fixed 200dp-high column using the tray background, or white, with the
    // theme's loading-indicator colour centred in it.
    if (state.isLoading) {
        Column(
            modifier = Modifier
                .height(200.dp)
                .applyBackground(
                    theme?.backgroundColor ?: "#FFFFFF",
                    RectangleShape
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
        }
    } else {
        // Modifier order matters here: clipping comes first, so the border and background follow
        // the rounded corners. The corner radius defaults to 12, and 12 of top and bottom padding
        // sit inside the background. Children are spaced 18dp apart.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape((theme?.borderStyle?.cornerRadius ?: 12).dp)
                )
                .applyBorder(theme?.borderStyle)
                .applyBackground(
                    theme?.backgroundColor ?: "#FFFFFF",
                    RectangleShape
                )
                .themePadding(
                    Padding(top = 12, bottom = 12)
                ),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.Start
        ) {
            state.data.productState?.apply {
                showProductImages(this)
                // The argument order swaps the themes: the cell theme goes into
                // renderProductInfo's theme parameter and the tray theme into theme1.
                renderProductInfo(
                    this,
                    theme1,
                    theme,
                    priceCurrencyHandler,
                    currencyUtils,
                    customer
                )
                renderModules(
                    state,
                    viewModel,
                    theme?.addToBasket,
                    addToBasketViewUtil,
                    onRestockNotificationClicked,
                    onProductCardClicked,
                    dismiss
                )
                // The module types from a second getVariationModules call only decide whether the
                // button gets its built-in theme when the tray has no addToBasket theme. The click
                // is forwarded with the whole page state.
                addToBagButton(
                    state,
                    viewModel.getVariationModules().map { it.moduleType } as ArrayList<ModuleType>,
                    theme?.addToBasket,
                    onAddToBagClicked
                )
            }
        }
    }
}
