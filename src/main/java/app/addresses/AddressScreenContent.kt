/*
 * Compose wrapper for the addresses screen. It first resolves the addresses theme from the
 * fragment's config, then lays out a Scaffold whose background and top bar follow that theme. The
 * body is handed to ComposableContentLambda together with the theme, form view, shared view state
 * and fragment.
 */
package app.addresses

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.productlist.ComposableContentLambda
import androidx.compose.runtime.currentComposer
import topbar.VennTopBar
import app.support2.ColorUtils2
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

class AddressScreenContent(
    private val fragment: AddressFragment,
    private val addressView: AddressFormView,
    private val viewState: MutableState<ViewState>,
) {
    @Composable
    fun Content() {
        val vennConfig = fragment.vennConfig
        // With a null theme, addressesTheme is null and every lookup below falls back to its
        // default. A non-null theme of any other type would throw ClassCastException at this cast.
        val addressesTheme =
            VennStyles
                .getTheme(
                    vennConfig.getThemeConfig().addressesTheme,
                    vennConfig.getInfoConfig(),
                    ScreenConfigurations.Addresses,
                ).theme as AddressesTheme?
        val background = addressesTheme?.backgroundColor?.color ?: "#FFFFFF"
        // The background is the theme's colour string, or #FFFFFF when there is no theme or no
        // colour. ColorUtils2 parses it, with opaque black 0xFF000000 as its other argument.
        Scaffold(
            backgroundColor = Color(ColorUtils2.parseColorOrDefault(0xFF000000.toInt(), background)),
            topBar = {
                VennTopBar(
                    navigationBarTheme = addressesTheme?.navigationBar,
                    buttonLinker = fragment.themeProvider,
                    trailingContent = VennTopBarContent.actions,
                )
            },
            content = { ComposableContentLambda(addressesTheme, addressView, viewState, fragment, 2)(currentComposer, 0) },
        )
    }
}
