package basketview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.mapping.FragmentStyle
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.brands.BrandsTheme
import config.ButtonLinker
import config.VennConfig
import linkdata.AdditionalData
import navigation.NavigationBackIcon
import topbar.VennTopBar

/**
 * The brands screen's navigation bar (app.brands.ComposableLambda kind 1, the top bar of
 * app.basket.BrandsScreenContent): the brands theme's bar, whose items open their links through
 * [onLinkClick], with a back arrow that runs [onBack]; the NO_NAV style draws no bar.
 * [basketCount] and the account/login callbacks are passed on by the screen for the bar's items.
 */
@Composable
fun showNavigationBar(
    fragmentStyle: FragmentStyle,
    @Suppress("UNUSED_PARAMETER") config: VennConfig,
    brandsTheme: BrandsTheme,
    @Suppress("UNUSED_PARAMETER") customer: Customer?,
    @Suppress("UNUSED_PARAMETER") basketCount: Int,
    onLinkClick: (LinkConfig) -> Unit,
    onBack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onAccount: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onLogin: () -> Unit,
) {
    val linker = object : ButtonLinker {
        override fun handleLink(linkConfig: LinkConfig?, additionalData: AdditionalData) {
            linkConfig?.let(onLinkClick)
        }
    }
    if (fragmentStyle == FragmentStyle.NO_NAV) return
    VennTopBar(
        navigationBarTheme = brandsTheme.navigationBar,
        buttonLinker = linker,
        leadingContent = {
            Box(Modifier.padding(8.dp).clickable { onBack() }) { NavigationBackIcon(brandsTheme.navigationBar) }
        },
    )
}
