/*
 * Draws three pieces of homepage UI with Compose: a wrapper that hands its arguments to
 * ClickModifiers.ChatSupportButton, a column of variation rows, and the basket/wishlist top bar.
 * The top bar reads the selected tab from the shared basketWishlistState. That one value picks
 * both the navigation-bar theme and the fallback title. The theme then decides the title style and
 * whether leading and trailing bar content exist. The config is cast to ConfigManager for the
 * basket title and the screen type.
 */
package app.homepage

import androidx.compose.foundation.layout.wrapContentHeight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.basket3.SelectedTab
import app.basket3.ViewState
import app.basket3.getNavigationBarTheme
import config.ButtonLinker
import config.VennConfig
import app.di.ConfigManager
import app.navbar.NavigationBarLeading
import androidx.compose.foundation.layout.RowScope
import app.ui.label.ThemedLabel
import topbar.VennTopBar
import app.core.ClickModifiers
import androidx.compose.runtime.currentComposer
import com.dorravex.model.config.ScreenType
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.vlayout.VSingleVariationSelector

@Composable
fun PageClickContent(
    pageViewModel: PageViewModel,
    onSelectionChange: (Any?) -> Unit,
    showClearHistoryConfirmation: Boolean,
    onDismiss: () -> Unit,
) {
    // Passes all four arguments through unchanged.
    ClickModifiers.ChatSupportButton(pageViewModel, onSelectionChange, showClearHistoryConfirmation, onDismiss, currentComposer, 0)
}

@Composable
fun VariationOptionsContent(
    variations: List<ProductVariationState>,
    current: VSingleVariationSelector,
    selectedVariation: ProductVariationState?,
    isEnabled: Boolean,
) {
    val modifier = Modifier
    Column(
        modifier = modifier
    ) {
        for (variation in variations) {
            // Selection uses equality, so a null selectedVariation marks no row, and duplicate
            // equal variations would all show as selected.
            val isSelected = variation == selectedVariation
            val onClick = remember { { _: Any? -> } }
            // Every row gets the same modifier, selector and enabled flag; only the variation and
            // its selected flag differ between rows.
            app.product.ui3.VariationOption(
                modifier,
                current,
                variation,
                isSelected,
                true,
                isEnabled,
                onClick
            )
        }
    }
}

@Composable
fun BasketWishlistTopBar(
    config: VennConfig,
    buttonLinker: ButtonLinker,
    basketWishlistState: MutableState<ViewState>,
    hideLeadingButtons: Boolean,
) {
    val modifier = Modifier
    Box(
        modifier = modifier.fillMaxWidth(1.0f).wrapContentHeight()
    ) {
        // Any tab other than Basket takes the second theme, not only the wishlist tab.
        val theme: NavigationBarTheme? = if (basketWishlistState.value.selectedTab == SelectedTab.Basket) {
            getNavigationBarTheme(config, 0)
        } else {
            getNavigationBarTheme(config, 1)
        }
        // Without a themed title, fall back to the configured basket title or a default string.
        val text = theme?.title?.text ?: if (basketWishlistState.value.selectedTab == SelectedTab.Basket) {
            // Assumes config is a ConfigManager; any other VennConfig throws
            // ClassCastException here.
            val provider = config as ConfigManager
            // A configured basketTitle wins even in a drop store; isDropStore chooses between the
            // two resource strings only when basketTitle is null.
            if (provider.currentConfig().basketTitle != null) {
                provider.currentConfig().basketTitle!!
            } else if (provider.currentConfig().isDropStore) {
                stringResource(2131953160)
            } else {
                stringResource(2131951726)
            }
        } else {
            // Non-basket tabs without a themed title always get this one resource string, whatever
            // the config says.
            stringResource(2131953841)
        }
        val screenType = (config as ConfigManager).getInfoConfig().screenType
        // A missing screenType map or entry counts as non-modal, so the bar's height is capped at
        // 50; only Modal gets 0.
        val topPadding = if (screenType?.get("basketWishlist") != ScreenType.Modal) 50f else 0f
        // For Modal the max height of 0.dp collapses the bar to nothing; any other case lets it
        // grow to at most 50.dp.
        val barModifier = modifier.fillMaxWidth(1.0f).heightIn(max = topPadding.dp)
        // Leading content shows only when hiding is off and the theme has no leading options; a
        // null theme counts as having none.
        val navigationIcon: (@Composable RowScope.() -> Unit)? =
            if (!hideLeadingButtons && theme?.options?.leading.isNullOrEmpty()) {
                { NavigationBarLeading(buttonLinker, theme) }
            } else {
                null
            }
        // Same condition as above, so trailing content is an empty lambda exactly when the leading
        // button is shown, and null otherwise.
        val actions: (@Composable RowScope.() -> Unit)? =
            if (!hideLeadingButtons && theme?.options?.leading.isNullOrEmpty()) {
                {}
            } else {
                null
            }
        VennTopBar(
            barModifier,
            theme,
            buttonLinker,
            leadingContent = navigationIcon,
            trailingContent = actions,
            title = { ThemedLabel(text = text, theme = theme?.title) }
        )
    }
}
