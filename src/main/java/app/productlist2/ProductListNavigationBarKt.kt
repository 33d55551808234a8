/*
 * Builds the product list's top navigation bar in Compose. NavigationBar reads the product list
 * theme from LocalThemeConfig and hands it, with the screen's ViewState, fragment options and
 * navigation callbacks, to a VennTopBar. That bar's title slot holds renderToolbarButtons and its
 * trailing slot holds renderTitle. When the theme marks the bar expandable, renderExpandableBar
 * emits a second VennTopBar with the same two slots but no leading content. renderToolbarButtons
 * decides which icons appear from the request kind (SearchRequest or CategoryRef), the theme flags
 * and the info configs, and ties each tap to one callback; the only state kept is remembered click
 * lambdas and the title theme held in renderTitle.
 */
package app.productlist2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import topbar.VennTopBar
import modifiers.noRippleClickable
import app.compose.screens.ScreenContentLambda
import androidx.compose.runtime.currentComposer
import locals.LocalThemeConfig
import locals.LocalInfoConfig
import locals.LocalVennConfig
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import app.productcard.CategoryRef
import app.productcard.ProductListFragmentOptions
import app.productcard.SearchRequest
import app.productlist.ViewState
import app.ui.theme.ApiClient
import app.basket3.SelectedTab
import app.support2.ColorUtils2
import config.ButtonLinker
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.shop.ShopTheme

/**
 * Callbacks are re-routed on the way down: getBasketTotalCount becomes onBasketClicked, which
 * renderToolbarButtons calls while composing the basket icon rather than on a tap, and
 * onBackClicked serves both the leading content and the search icon's non-smart-search action.
 */
@Composable
fun NavigationBar(
    state: ViewState,
    resourceProvider: ApiClient,
    buttonLinker: ButtonLinker,
    fragmentOptions: ProductListFragmentOptions,
    onToggleOrientationClicked: () -> Unit,
    getBasketTotalCount: () -> Unit,
    onChangeProductGridSizeClicked: () -> Unit,
    onBackClicked: () -> Unit,
    goToFilter: (Map<String, List<String>>?, List<String>?) -> Unit,
    goToShop: () -> Unit,
    goToBasketOrWishlist: (SelectedTab?) -> Unit,
    goToSort: (SortAndFilterTabType?, SortFeature?) -> Unit
) {
    // productListTheme may be null, so every lookup below uses safe calls, and each option
    // compared with "== true" then counts as off.
    val theme = LocalThemeConfig.current
    val productListTheme = theme.productListTheme

    VennTopBar(
        navigationBarTheme = productListTheme?.navigationBar?.toNavigationBarTheme(),
        buttonLinker = buttonLinker,
        leadingContent = if (productListTheme?.navigationBar?.options?.leading.isNullOrEmpty()) {
            {
                // The ScreenContentLambda is built from the fixed argument 2, the theme and the
                // back callback, then invoked at once with this slot's scope, the current composer
                // and 0.
                ScreenContentLambda(2, productListTheme, onBackClicked)(this, currentComposer, 0)
            }
        } else null,
        title = {
            renderToolbarButtons(
                state = state,
                resourceProvider = resourceProvider,
                fragmentOptions = fragmentOptions,
                theme = productListTheme,
                onImageClicked = onToggleOrientationClicked,
                onBasketClicked = getBasketTotalCount,
                onCustomColumnSizeClicked = onChangeProductGridSizeClicked,
                onSearchClicked = onBackClicked,
                goToFilter = goToFilter,
                onShopClicked = goToShop,
                goToBasketOrWishlist = goToBasketOrWishlist,
                goToSort = goToSort
            )
        },
        trailingContent = {
            renderTitle(
                state = state,
                fragmentOptions = fragmentOptions,
                theme = productListTheme
            )
        }
    )

    // A null isExpandable counts as false, so only an explicit true emits the second bar after the
    // first one.
    if (productListTheme?.navigationBar?.isExpandable == true)
        renderExpandableBar(
            state = state,
            resourceProvider = resourceProvider,
            buttonLinker = buttonLinker,
            fragmentOptions = fragmentOptions,
            theme = productListTheme,
            onToggleOrientationClicked = onToggleOrientationClicked,
            getBasketTotalCount = getBasketTotalCount,
            onChangeProductGridSizeClicked = onChangeProductGridSizeClicked,
            onBackClicked = onBackClicked,
            goToFilter = goToFilter,
            goToShop = goToShop,
            goToBasketOrWishlist = goToBasketOrWishlist,
            goToSort = goToSort
        )
}

/**
 * Repeats the main bar's title and trailing slots with the same theme and callbacks but passes no
 * leadingContent, so the ScreenContentLambda back control is not rendered here, while
 * onBackClicked can still fire through the search icon.
 */
@Composable
private fun renderExpandableBar(
    state: ViewState,
    resourceProvider: ApiClient,
    buttonLinker: ButtonLinker,
    fragmentOptions: ProductListFragmentOptions,
    theme: ProductListTheme?,
    onToggleOrientationClicked: () -> Unit,
    getBasketTotalCount: () -> Unit,
    onChangeProductGridSizeClicked: () -> Unit,
    onBackClicked: () -> Unit,
    goToFilter: (Map<String, List<String>>?, List<String>?) -> Unit,
    goToShop: () -> Unit,
    goToBasketOrWishlist: (SelectedTab?) -> Unit,
    goToSort: (SortAndFilterTabType?, SortFeature?) -> Unit
) {
    VennTopBar(
        navigationBarTheme = theme?.navigationBar?.toNavigationBarTheme(),
        buttonLinker = buttonLinker,
        title = {
            renderToolbarButtons(
                state = state,
                resourceProvider = resourceProvider,
                fragmentOptions = fragmentOptions,
                theme = theme,
                onImageClicked = onToggleOrientationClicked,
                onBasketClicked = getBasketTotalCount,
                onCustomColumnSizeClicked = onChangeProductGridSizeClicked,
                onSearchClicked = onBackClicked,
                goToFilter = goToFilter,
                onShopClicked = goToShop,
                goToBasketOrWishlist = goToBasketOrWishlist,
                goToSort = goToSort
            )
        },
        trailingContent = {
            renderTitle(
                state = state,
                fragmentOptions = fragmentOptions,
                theme = theme
            )
        }
    )
}

/**
 * Lays out up to seven controls in a fixed order: orientation toggle, filter, search, wishlist,
 * basket with badge, sort and custom column size. Each is shown only when its own flags, configs
 * and icons are present.
 */
@Composable
internal fun renderToolbarButtons(
    state: ViewState,
    resourceProvider: ApiClient,
    fragmentOptions: ProductListFragmentOptions,
    theme: ProductListTheme?,
    onImageClicked: () -> Unit,
    onBasketClicked: () -> Unit,
    onCustomColumnSizeClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    goToFilter: (Map<String, List<String>>?, List<String>?) -> Unit,
    onShopClicked: () -> Unit,
    goToBasketOrWishlist: (SelectedTab?) -> Unit,
    goToSort: (SortAndFilterTabType?, SortFeature?) -> Unit
) {
    val isSearch = fragmentOptions.purpose is SearchRequest

    // True when a search request's theme enables filterEnabled, or whenever the info config
    // enables search filters, even for a category request. Example: SearchRequest, filterEnabled
    // true, enableSearchFilters false gives true.
    val enableSearchByFilter = (if (isSearch) {
        theme?.navigationBar?.options?.search
    } else null)?.filterEnabled == true || LocalInfoConfig.current.enableSearchFilters == true


    // Unlike enableSearchByFilter, this ignores the theme's search option. Tracing the example
    // above: isSearchWithFilters is false and isFiltering is false, so isSorting is false and the
    // filter can show while sort stays hidden.
    val isSearchWithFilters =
        fragmentOptions.purpose is SearchRequest && LocalInfoConfig.current.enableSearchFilters == true
    val isFiltering = fragmentOptions.purpose is CategoryRef
    val isSorting = isFiltering || isSearchWithFilters

    val enableFilter = isFiltering || enableSearchByFilter
    // Sort needs three things at once: a category or a search with info-config filters, the
    // theme's isSortingEnabled set to true, and the fragment allowing sort and filter.
    val enableSortBasedOnFilter =
        isSorting && theme?.navigationBar?.isSortingEnabled == true && fragmentOptions.allowSortFilter

    // Children are spaced 20dp apart and centred vertically, so a hidden control leaves no gap.
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Layout orientation toggle
        if (fragmentOptions.allowSwitchingLayout)
            // The icon depends on the current orientation; when the provider returns null for it,
            // nothing is drawn even though switching is allowed.
            resourceProvider
                .getProductOrientationIcon(state.orientation)
                ?.let { icon ->
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .noRippleClickable(onImageClicked)
                    )
                }

        // Besides the request-based flag and allowFiltering, either alwaysShowFilter or the
        // theme's isFilteringEnabled must be true.
        if (enableFilter && fragmentOptions.allowFiltering &&
            (fragmentOptions.alwaysShowFilter || theme?.navigationBar?.isFilteringEnabled == true)
        ) {
            // Keyed on fragmentOptions and goToFilter, the click lambda keeps its identity across
            // recompositions and always passes the current filters and category ids.
            val onFilterClicked = remember(fragmentOptions, goToFilter) {
                { goToFilter(fragmentOptions.filters, fragmentOptions.categoryIds) }
            }
            // The fallback icon switches with hasFiltersApplied. The tint comes from the filter
            // button's text colour, and opaque black is used when that colour is missing or cannot
            // be parsed.
            ThemedImage(
                modifier = Modifier
                    .heightIn(max = 26.dp)
                    .noRippleClickable(onFilterClicked),
                fallbackResId = resourceProvider.getToggleIconRes(state.hasFiltersApplied),
                imageTheme = theme?.navigationBar?.filterButton?.image,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    Color(
                        ColorUtils2.parseColorOrDefault(
                            0xFF000000.toInt(),
                            theme?.navigationBar?.filterButton?.textStyle?.textColor
                        )
                    )
                )
            )
        }

        // Search button
        resourceProvider.getSearchIcon()?.let { icon ->
            val shopSmartSearch = LocalVennConfig.current.getInfoConfig().shopSmartSearch
            // With shopSmartSearch on, the tap calls onShopClicked; otherwise it calls
            // onSearchClicked. All three values are keys, so the lambda is rebuilt whenever any of
            // them changes.
            val onSearchIconClicked = remember(shopSmartSearch, onSearchClicked, onShopClicked) {
                { if (shopSmartSearch) onShopClicked() else onSearchClicked() }
            }
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable(onSearchIconClicked)
            )
        }


        // The wishlist icon needs both the Euler style for the shop navigation bar screen and the
        // theme's displayWishlistIcon set to true.
        if (LocalVennConfig.current.getInfoConfig().screenConfigurations[ScreenConfigurations.ShopNavigationBar] == VennStyles.Euler) {
            if (theme?.navigationBar?.displayWishlistIcon == true) {
                // The icon is requested unselected and with no theme, and the result is used
                // without a null check. A tap opens the Wishlist tab.
                resourceProvider.getWishlistIcon(isSelected = false, theme = null).let { icon ->
                    val onWishlistClicked = remember(goToBasketOrWishlist) {
                        { goToBasketOrWishlist(SelectedTab.Wishlist) }
                    }
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(26.dp)
                            .noRippleClickable(onWishlistClicked)
                    )
                }
            }
        }

        if (theme?.navigationBar?.displayBasketIcon == true) {
            // Runs on every composition that reaches this branch, not on a tap, so the basket
            // count callback fires each time the bar recomposes with the basket icon enabled.
            onBasketClicked()
            // The theme resolved for the Shop screen must be a ShopTheme or null for this cast to
            // succeed. The basket icon URL is read from its navigation bar's search bar theme.
            val theme2: ShopTheme? =
                VennStyles.getTheme(
                    LocalThemeConfig.current.shopTheme,
                    LocalInfoConfig.current,
                    ScreenConfigurations.Shop
                ).theme as ShopTheme?
            val onBasketIconClicked = remember(goToBasketOrWishlist) {
                { goToBasketOrWishlist(SelectedTab.Basket) }
            }
            // The whole Box is the click target, so tapping the icon or the badge opens the Basket
            // tab. TopEnd alignment pins the badge to the icon's top-right corner.
            Box(
                contentAlignment = Alignment.TopEnd,
                modifier = Modifier.noRippleClickable(onBasketIconClicked)
            ) {
                // Bag button.
                theme2?.navigationBarTheme?.searchBarTheme?.basketIcon?.let { basketIcon ->
                    ThemedImage(
                        modifier = Modifier
                            .size(24.dp),
                        url = basketIcon.url ?: ""
                    )
                }

                // Total count badge
                if ((state.basketTotalCount ?: 0) > 0)
                    // A null count is treated as 0, so the 12dp circle appears only for one or
                    // more items. Its colour is the theme's badge colour, with black as the
                    // default.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .background(
                                color = Color(
                                    ColorUtils2.parseColorOrDefault(
                                        0xFF000000.toInt(),
                                        LocalThemeConfig.current.badgeColor.color
                                    )
                                ),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the count on one line at font size 8. When the configured badge
                        // text colour is an empty string, "#FFFFFF" is used instead.
                        ThemedLabel(
                            maxLines = 1,
                            text = state.basketTotalCount.toString(),
                            theme = LabelTheme(
                                textStyle = TextStyle(
                                    fontStyle = "regular",
                                    fontSize = 8,
                                    textColor = if (LocalThemeConfig.current.badgeTextColor.color != "")
                                        LocalThemeConfig.current.badgeTextColor.color
                                    else
                                        "#FFFFFF"
                                ),
                                textAlignment = LabelAlignment.Center,
                                numberOfLines = 1
                            ),
                            textAlign = TextAlign.Center
                        )
                    }

            }
        }

        // A tap opens the SORT tab with the fragment's sortFeature. The image and tint both come
        // from the theme's sortButton, and the tint defaults to black.
        if (enableSortBasedOnFilter) {
            val onSortClicked = remember(fragmentOptions, goToSort) {
                { goToSort(SortAndFilterTabType.SORT, fragmentOptions.sortFeature) }
            }
            ThemedImage(
                modifier = Modifier
                    .heightIn(max = 26.dp)
                    .noRippleClickable(onSortClicked),
                url = theme?.navigationBar?.sortButton?.image?.url,
                imageTheme = theme?.navigationBar?.sortButton?.image,
                colorFilter = ColorFilter.tint(
                    Color(
                        ColorUtils2.parseColorOrDefault(
                            0xFF000000.toInt(),
                            theme?.navigationBar?.sortButton?.textStyle?.textColor
                        )
                    )
                )
            )
        }
        // show customer specified column size button if enabled
        if (theme?.navigationBar?.isCustomColumnSizeEnabled == true && state.chosenCustomColumnSize != null) {
            // The image comes from the chosen column size's own button, while the tint reuses the
            // sort button's text colour. The theme is read without a safe call because the "==
            // true" check above proves it non-null.
            ThemedImage(
                modifier = Modifier
                    .heightIn(max = 26.dp)
                    .noRippleClickable(onCustomColumnSizeClicked),
                url = state.chosenCustomColumnSize?.button?.image?.url,
                imageTheme = state.chosenCustomColumnSize?.button?.image,
                colorFilter = ColorFilter.tint(
                    Color(
                        ColorUtils2.parseColorOrDefault(
                            0xFF000000.toInt(),
                            theme.navigationBar?.sortButton?.textStyle?.textColor
                        )
                    )
                )
            )
        }
    }
}

/**
 * The label fills the width and shows one line, ending in an ellipsis when the text is too long.
 */
@Composable
internal fun renderTitle(
    state: ViewState,
    fragmentOptions: ProductListFragmentOptions,
    theme: ProductListTheme?
) {
    // Remembered without a key, so the state starts with the title theme from the first
    // composition. A later theme reaches the label only after onTextLayout writes it, which
    // triggers another recomposition.
    val titleTheme = remember { mutableStateOf(theme?.navigationBar?.title) }
    ThemedLabel(
        modifier = Modifier.fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        text = if (fragmentOptions.titleOverride.takeIf {
                // A null or empty titleOverride falls back to state.title. For example,
                // titleOverride "" shows state.title, while "Sale" shows "Sale".
                !it.isNullOrEmpty()
            } != null) fragmentOptions.titleOverride!! else state.title,
        theme = titleTheme.value,
        onTextLayout = remember(theme) {
            { titleTheme.value = theme?.navigationBar?.title }
        }
    )
}
