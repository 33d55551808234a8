package app.productpage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import config.ButtonLinker
import icons.TopBarIconButton
import locals.LocalIconProvider
import locals.LocalThemeConfig
import topbar.VennTopBar

/**
 * The product page's top bar, drawn over the page (AddressCard.productPageScreen): the product page
 * theme's navigation bar with a back button ([onBackPressed]) before its leading items and a bag
 * button ([onOpenBasket]) after its trailing ones; the theme's items open their links through
 * [buttonLinker]. [state] is the page it sits on.
 */
@Composable
fun ProductPageTopBar(
    modifier: Modifier,
    buttonLinker: ButtonLinker,
    state: PdpState,
    onBackPressed: () -> Unit,
    onOpenBasket: () -> Unit,
) {
    val iconProvider = LocalIconProvider.current
    VennTopBar(
        modifier = modifier,
        navigationBarTheme = LocalThemeConfig.current.productPageTheme?.navigationBarTheme,
        buttonLinker = buttonLinker,
        leadingContent = {
            TopBarIconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        trailingContent = {
            TopBarIconButton(onClick = onOpenBasket) { Icon(iconProvider.getBagIcon(), contentDescription = null) }
        },
    )
}
