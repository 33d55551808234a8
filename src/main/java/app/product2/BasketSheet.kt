/*
 * Renders the wishlist screen and turns one-shot wishlist events into basket feedback or
 * navigation. WishlistContent collects the view model's UI state and resolves the wishlist theme.
 * It passes any unhandled event to renderBasketSheet, then hosts WishlistStyleSwitch inside a
 * Scaffold with the configured background colour. renderBasketSheet maps each event subtype to a
 * result handler or router call, and the theme's variationTray picks the variation screen.
 */
package app.product2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.basket2.AddToBasketResultHandler
import app.navigation.VennNavigator
import app.plp.cell.WishlistStyleSwitch
import app.support2.ColorUtils2
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.wishlist.WishlistTheme
import config.ButtonLinker
import config.VennConfig
import locals.LocalInfoConfig
import locals.LocalThemeConfig

/**
 * Acts on one event: a result goes to the result handler, a variation event opens a variation
 * screen and a bundle event opens the bundle page. Any other ComposeTintState does nothing.
 */
@Composable
fun renderBasketSheet(
    state: ComposeTintState,
    addToBasketResultHandler: AddToBasketResultHandler,
    theme: ThemeStyle<*>,
    router: VennNavigator
) {
    when (state) {
        is AddToBasketResult -> {
            addToBasketResultHandler.showAddToBasketResult(state.result)
        }

        is DisplayVariationSelectionSheet -> {
            // An "einstein" variation tray uses the variation selector, any other tray the quick add sheet
            if ((theme.theme as WishlistTheme?)?.variationTray == "einstein") {
                router.showVariationSelector(state.productId)
            } else {
                router.showQuickAdd(state.productId)
            }
        }

        is GoToBundlePage -> {
            router.showProductBundle(state.productId)
        }
    }
}

@Composable
fun WishlistContent(
    wishlistViewModel: WishlistViewModel = viewModel(),
    router: VennNavigator,
    buttonLinker: ButtonLinker,
    vennConfig: VennConfig,
    addToBasketViewUtil: AddToBasketResultHandler,
    onDismissClicked: () -> Unit
) {
    // The State holder is kept as well as the delegated value, because WishlistStyleSwitch
    // receives the holder itself.
    val uiStateHolder = wishlistViewModel.uiStateFlow.collectAsState()
    val uiState by uiStateHolder
    // Resolved for the Wishlist screen from the local theme and info configs; renderBasketSheet
    // reads its variationTray.
    val theme = VennStyles.getTheme(
        LocalThemeConfig.current.wishlistTheme,
        LocalInfoConfig.current,
        ScreenConfigurations.Wishlist
    )

    // getContentIfNotHandled hands the event over, so an event still waiting is rendered once, not on every
    // recomposition.
    uiState.wishlistEvent?.getContentIfNotHandled()?.let {
        renderBasketSheet(it, addToBasketViewUtil, theme, router)
    }

    // The app's theme comes from the config.
    val productList = vennConfig

    Scaffold(
        // -16777216 is opaque black, used when no background colour is configured
        backgroundColor = Color(ColorUtils2.parseColorOrDefault(-16777216, productList.getThemeConfig().backgroundColor?.color)),
        content = { paddingValues ->
            WishlistStyleSwitch(
                paddingValues,
                theme,
                buttonLinker,
                onDismissClicked,
                router,
                wishlistViewModel,
                productList,
                uiStateHolder
            )
        }
    )
}
