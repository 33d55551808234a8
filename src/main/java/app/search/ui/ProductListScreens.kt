/*
 * Compose screens for the product list that switch between search results and the category menu.
 * ProductListScreen reads the app config, resolves the shop theme and provides it through a
 * composition local, then hands all its callbacks to ThemedScreenContent so content below it sees
 * that theme. The other functions branch on flags in ViewState. With smart search active, and in
 * most cases the search bar focused, they show search results behind a tap handler that reports a
 * focus toggle through onSearchBarClick. Otherwise they show HybridView or SplitPane inside the
 * given padding, and ProductListContent shows nothing.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.search.ViewState
import app.theme.mapping.FragmentStyle
import app.theme.mapping.Router
import app.productcard.ProductStateMapper
import config.ButtonLinker
import locals.LocalVennConfig as LocalAppConfig
import locals.LocalShopTheme as LocalVennTheme
import app.di.ConfigManager
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.api.Category
import app.search.results.SearchResultsComposable
import app.search.results.SearchResultsContent
import app.hybrid.HybridView
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.base.LinkConfig

/**
 * Entry point for the themed screen. The theme is resolved from the config on each composition,
 * before anything is provided.
 */
@Composable
fun ProductListScreen(
    state: ViewState,
    router: Router,
    buttonLinker: ButtonLinker,
    fragmentStyle: FragmentStyle,
    theme: CustomColumnSizeButtonTheme?,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Int, Category) -> Unit,
    onSearchBarClick: (Boolean) -> Unit,
    productStateMapper: ProductStateMapper,
    onValueChanged: (String) -> Unit,
    onFocusRequester: FocusRequester,
    showPopup: Boolean,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit
) {
    // The cast throws ClassCastException if LocalAppConfig provides anything other than
    // ConfigManager; the getThemeConfig and getInfoConfig calls below need that type.
    val config = LocalAppConfig.current as ConfigManager
    // Combines the shop theme from the theme config with the info config for the Shop screen. Its
    // theme property is what gets provided further down.
    val themeStyle = VennStyles.getTheme(
        config.getThemeConfig().shopTheme,
        config.getInfoConfig(),
        ScreenConfigurations.Shop
    )
    // The focus manager is read on every composition, so focus is cleared whenever state reports
    // the search bar as unfocused. This keeps the on-screen focus in line with ViewState when the
    // caller drops focus.
    val focusManager = LocalFocusManager.current
    if (!state.isSearchBarFocused) {
        focusManager.clearFocus()
    }

    // The !! throws NullPointerException if the resolved style has no theme, so a config without
    // one fails here rather than further down the tree.
    CompositionLocalProvider(LocalVennTheme provides themeStyle.theme!!) {
        // All callbacks and the resolved config, style and focus manager pass through unchanged.
        // The column-size theme goes last and may be null.
        ThemedScreenContent(
            fragmentStyle,
            config,
            state,
            buttonLinker,
            router,
            onSearchBarClick,
            onValueChanged,
            onFocusRequester,
            showPopup,
            focusManager,
            themeStyle,
            onItemClicked,
            onTabClicked,
            productStateMapper,
            onProductClicked,
            onAddToWishlistClicked,
            onAddToBasketClicked,
            onQuantityUpdated,
            onOpenButtonLinkerClicked,
            theme
        )(currentComposer, 0)
    }
}

/**
 * Emits only the search results content. When either flag is false it composes nothing at all, so
 * the caller has to supply any fallback UI.
 */
@Composable
fun ProductListContent(
    state: ViewState,
    router: Router,
    productStateMapper: ProductStateMapper,
    theme: CustomColumnSizeButtonTheme?,
    onSearchBarClick: (Boolean) -> Unit,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // Both flags must be true. Smart search alone, or a focused bar without smart search, gives an
    // empty composition.
    if (state.isSmartSearch && state.isSearchBarFocused) {
        SearchResultsContent(
            router = router,
            state = state,
            products = productStateMapper,
            theme = theme,
            onSearchBarClick = onSearchBarClick,
            onProductClicked = onProductClicked,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onQuantityUpdated = onQuantityUpdated,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    }
}

/**
 * Picks search results or the full-size hybrid menu. Taps on the results area can also hide the
 * soft keyboard.
 */
@Composable
fun ProductListLayout(
    state: ViewState,
    buttonLinker: ButtonLinker,
    router: Router,
    paddingValues: PaddingValues,
    showPopup: Boolean,
    fragmentStyle: FragmentStyle,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Int, Category) -> Unit,
    onSearchBarClick: (Boolean) -> Unit,
    productStateMapper: ProductStateMapper,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    if (state.isSmartSearch && state.isSearchBarFocused) {
        // Remembered so the same interaction source survives recompositions while this branch
        // stays active.
        val interactionSource = remember { MutableInteractionSource() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // The keys include state and showPopup, so the lambda is rebuilt whenever either changes.
        // Without them it would keep reading the popup flag and focus value from an older
        // composition.
        val onClick = remember(showPopup, state, onSearchBarClick, keyboardController) {
            {
                // The keyboard is hidden only when no popup is showing. keyboardController may be
                // null, in which case nothing is hidden.
                if (!showPopup) keyboardController?.hide()
                // In this branch isSearchBarFocused is always true, so a tap sends
                // onSearchBarClick(false). For example, a focused bar with the popup closed hides
                // the keyboard and then asks the caller to unfocus.
                onSearchBarClick(!state.isSearchBarFocused)
            }
        }
        // Taps on the results area are handled without a ripple
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )

        SearchResultsComposable(
            modifier = modifier,
            router = router,
            state = state,
            onItemClicked = onItemClicked,
            products = productStateMapper,
            onProductClicked = onProductClicked,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onQuantityUpdated = onQuantityUpdated,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    } else {
        // fillMaxSize comes before padding, so the menu takes all available space and the padding
        // is applied inside it.
        HybridView(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = state,
            onItemClicked = onItemClicked,
            onTabClicked = onTabClicked,
            buttonLinker = buttonLinker,
            router = router,
            fragmentStyle = fragmentStyle,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    }
}

/**
 * Same switch as ProductListLayout (the non-search branch is the same tabbed menu). Tapping
 * the results here does not hide the keyboard.
 */
@Composable
fun ProductListWithPadding(
    state: ViewState,
    router: Router,
    paddingValues: PaddingValues,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Int, Category) -> Unit,
    onSearchBarClick: (Boolean) -> Unit,
    productStateMapper: ProductStateMapper,
    buttonLinker: ButtonLinker,
    fragmentStyle: FragmentStyle,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    if (state.isSmartSearch && state.isSearchBarFocused) {
        val interactionSource = remember { MutableInteractionSource() }
        // As in ProductListLayout, this branch only runs with the bar focused, so a tap always
        // reports false. The keyboard controller is never used here.
        val onClick = remember(onSearchBarClick, state) {
            { onSearchBarClick(!state.isSearchBarFocused) }
        }
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )

        SearchResultsComposable(
            modifier = modifier,
            router = router,
            state = state,
            onItemClicked = onItemClicked,
            products = productStateMapper,
            onProductClicked = onProductClicked,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onQuantityUpdated = onQuantityUpdated,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    } else {
        // Only padding is applied here, without fillMaxSize, so the hybrid view sizes itself to
        // its content inside the padding.
        HybridView(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onTabClicked = onTabClicked,
            onItemClicked = onItemClicked,
            buttonLinker = buttonLinker,
            router = router,
            fragmentStyle = fragmentStyle,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    }
}

/**
 * Unlike the other layouts, the results show whenever smart search is on, whether the search bar
 * is focused or not.
 */
@Composable
fun ProductListFooter(
    state: ViewState,
    router: Router,
    paddingValues: PaddingValues,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Int, Category) -> Unit,
    onSearchBarClick: (Boolean) -> Unit,
    productStateMapper: ProductStateMapper,
    onProductClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // Focus is not part of this check. Smart search with an unfocused bar still shows results
    // rather than the split pane.
    if (state.isSmartSearch) {
        val interactionSource = remember { MutableInteractionSource() }
        // Here the focus value really can be either, so a tap flips it. An unfocused bar reports
        // true and a focused one reports false.
        val onClick = remember(state, onSearchBarClick) {
            { onSearchBarClick(!state.isSearchBarFocused) }
        }
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )

        // The results get the tap modifier but no padding, so paddingValues only affects the split
        // pane branch.
        SearchResultsComposable(
            modifier = modifier,
            router = router,
            state = state,
            onItemClicked = onItemClicked,
            products = productStateMapper,
            onProductClicked = onProductClicked,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onQuantityUpdated = onQuantityUpdated,
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    } else {
        // Without smart search the master and category lists fill the space with the given
        // padding, and only the item and tab callbacks reach them.
        SplitPane(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = state,
            onItemClicked = onItemClicked,
            onTabClicked = onTabClicked
        )
    }
}
