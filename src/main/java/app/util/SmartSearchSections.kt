@file:JvmMultifileClass
@file:JvmName("EditorialDialogsKt")

package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.booking.ui.ComposeActionHandler
import app.productcard.ProductCardWithState
import app.productcard.ProductStateMapper
import app.search.ViewState
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.SmartSearchOptionDetail
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.product.ProductCardOrientation
import config.VennConfig
import util.applyBackground

/*
 * The three sections of the smart search panel, each shown only when its [SmartSearchOptionDetail]
 * is enabled and, with no results, only when the detail asks for empty results to be displayed.
 * Before a query the lists are the popular ones (searches, categories, recommended products).
 */

/**
 * The suggested searches as a row of the page state's carousel buttons; a tap searches for one
 * through [router] (the row's items are ComposeActionHandler's kind 11).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun smartSearchDetail(pageState: SmartSearchPageState, viewState: ViewState, router: Router, detail: SmartSearchOptionDetail) {
    val searches = viewState.smartSearchResult?.returnSearchList().orEmpty()
    if (!detail.enabled || (searches.isEmpty() && !detail.displayEmptyResult)) return
    val content = remember(pageState, viewState, router) { ComposeActionHandler(viewState, pageState, router, 11) }
    LazyRow(Modifier.fillMaxWidth(), content = content as LazyListScope.() -> Unit)
}

/**
 * The matching categories (collections) as a row of the page state's carousel buttons; a tap hands
 * the category to [onSelect] (the row's items are ComposeActionHandler's kind 10).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun smartSearchOption(pageState: SmartSearchPageState, viewState: ViewState, onSelect: Function1<*, *>, detail: SmartSearchOptionDetail) {
    val categories = viewState.smartSearchResult?.returnCategoryList().orEmpty()
    if (!detail.enabled || (categories.isEmpty() && !detail.displayEmptyResult)) return
    val content = remember(pageState, viewState, onSelect) { ComposeActionHandler(viewState, pageState, onSelect, 10) }
    LazyRow(Modifier.fillMaxWidth(), content = content as LazyListScope.() -> Unit)
}

/**
 * The matching products as a carousel under the product carousel's title, on its background: the
 * product cards of the search grid, built by [mapper] in the configuration's cell theme and options,
 * with the grid's callbacks (card, wishlist, add to basket, quantity, button link, number picker).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun smartSearchContent(
    pageState: SmartSearchPageState,
    viewState: ViewState,
    mapper: ProductStateMapper,
    config: VennConfig,
    router: Router,
    detail: SmartSearchOptionDetail,
    onProductClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
) {
    val products = viewState.smartSearchResult?.returnSearchResult().orEmpty()
    if (!detail.enabled || (products.isEmpty() && !detail.displayEmptyResult)) return
    val states = remember(products, mapper) {
        products.map { mapper.buildProductState(it, screenOrigin = ScreenOrigin.SMART_SEARCH) }
    }
    val carousel = pageState.productCarousel
    val infoConfig = config.getInfoConfig()
    val styles = VennStyles.getStyle(infoConfig, ScreenConfigurations.ProductGridCell)
    val cellTheme = config.getThemeConfig().productListTheme?.gridTheme?.cell
    Column(Modifier.fillMaxWidth().applyBackground(carousel.backgroundColor, RectangleShape)) {
        ThemedLabel(text = carousel.titleLabel.text.orEmpty(), theme = carousel.titleLabel)
        LazyRow(Modifier.fillMaxWidth()) {
            items(states.size) { index ->
                ProductCardWithState(
                    styles = styles,
                    index = index,
                    orientation = ProductCardOrientation.VERTICAL,
                    state = states[index],
                    options = infoConfig.productCellOptionsConfiguration.plp,
                    theme = cellTheme,
                    screenOrigin = ScreenOrigin.SMART_SEARCH,
                    sbcTheme = null,
                    onAction = { (onProductClicked as (Any?) -> Unit)(it) },
                    onUserAction = { (onAddToWishlistClicked as (Any?) -> Unit)(it) },
                    onBrandUserAction = { (onAddToBasketClicked as (Any?) -> Unit)(it) },
                    onSelectSize = { },
                    onSideCellRatingAction = { product, quantity -> (onQuantityUpdated as (Any?, Any?) -> Unit)(product, quantity) },
                    onCellRatingAction = { (onOpenButtonLinkerClicked as (Any?) -> Unit)(it) },
                    onProductRatingAction = { (onNumberPickerClicked as (Any?) -> Unit)(it) },
                )
            }
        }
    }
}

/*
 * The sections as the smart search list's item draws them (app.smartsearch.ui), from its possibly
 * missing state: without the page state or the search state nothing is drawn, and a missing detail
 * counts as the default one (enabled, empty results displayed).
 */

/** [smartSearchDetail] for the list item; without a [router] nothing is drawn. */
@Composable
fun SmartSearchSuggestions(pageState: SmartSearchPageState?, searchState: ViewState?, router: Router?, detail: SmartSearchOptionDetail?) {
    if (pageState == null || searchState == null || router == null) return
    smartSearchDetail(pageState, searchState, router, detail ?: SmartSearchOptionDetail())
}

/** [smartSearchOption] for the list item. */
@Composable
fun SmartSearchCollections(pageState: SmartSearchPageState?, searchState: ViewState?, onSelect: Function1<*, *>, detail: SmartSearchOptionDetail?) {
    if (pageState == null || searchState == null) return
    smartSearchOption(pageState, searchState, onSelect, detail ?: SmartSearchOptionDetail())
}

/** [smartSearchContent] for the list item; without the configuration, navigator or mapper nothing is drawn. */
@Composable
fun SmartSearchCarousel(
    pageState: SmartSearchPageState?,
    searchState: ViewState?,
    config: VennConfig?,
    router: Router?,
    mapper: ProductStateMapper?,
    detail: SmartSearchOptionDetail?,
    onProductClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
) {
    if (pageState == null || searchState == null || config == null || router == null || mapper == null) return
    smartSearchContent(
        pageState, searchState, mapper, config, router, detail ?: SmartSearchOptionDetail(), onProductClicked,
        onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked,
    )
}
