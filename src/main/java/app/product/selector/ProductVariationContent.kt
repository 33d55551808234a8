/*
 * Renders the variation selector tray for a ProductFragment in two passes. Any mode other than 0
 * wraps the call in VennTheme and recurses with mode 0. Mode 0 collects the view model's state and
 * passes its fields, the tray theme and the callbacks to VariationSelectorTray.
 */
package app.product.selector

import android.content.Context
import android.os.Vibrator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.booking.ui.DispatchLambda
import app.ui.theme.VennTheme
import app.compose.product.ActionDispatcher
import app.compose.product.ViewLambda
import app.di.ConfigManager
import config.VennConfig
import app.product.tray.VariationSelectorTray
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme

@Composable
fun ProductVariationContent(fragment: ProductFragment, mode: Int) {
    when (mode) {
        0 -> {
            val viewState = fragment.viewModel.state.collectAsState()
            // The cast assumes vennConfig is a ConfigManager and throws otherwise. A null
            // productPageTheme gives a null tray theme.
            val theme: VariationSelectorTrayTheme? = (fragment.vennConfig as ConfigManager)
                .getThemeConfig().productPageTheme?.variationSelectorTrayTheme
            val context = LocalContext.current
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // A missing productState gives an empty variation list instead of null.
            val variations = viewState.value.productState?.variations ?: emptyList()
            val config: VennConfig = fragment.vennConfig
            // Each callback below is remembered with the values it captures as keys, so it is
            // recreated only when one of those values changes. The first callback just dismisses
            // the fragment.
            VariationSelectorTray(
                viewState.value.animatedStickyCTAState,
                viewState.value.productState,
                viewState.value.closestStore,
                viewState.value.storeAvailability,
                theme,
                config,
                viewState.value.selectedVariation,
                variations,
                remember(fragment) { { fragment.dismiss() } },
                remember(theme, fragment) { DispatchLambda(27, theme, fragment) },
                remember(viewState, fragment) { DispatchLambda(28, fragment, viewState) },
                remember(vibrator, viewState, fragment, context) {
                    ViewLambda(vibrator, viewState, fragment, context, 3)
                },
                remember(fragment) { ActionDispatcher(fragment, 10) }
            )
        }
        else -> {
            val config: VennConfig = fragment.vennConfig
            VennTheme(config) { ProductVariationContent(fragment, 0) }
        }
    }
}
