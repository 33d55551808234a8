package account.address

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.booking.ui.ScreenContentLambda
import app.compose.call
import app.compose.screens.ScreenContentRenderer
import app.ui.theme.VennTheme
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import app.compose.composableOf1

/**
 * The address list screen of [fragment] in the app theme: a scaffold whose bar is the address list
 * bar and whose body is the address list, with the Addresses screen's list theme. The list reads
 * the view model's state; the delete confirmation keeps (shown, the address id it asks about): hidden, none at first.
 */
class AddressListContent(private val fragment: AccountAddressFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        VennTheme(fragment.formatter, fragment.apiClient) {
            val theme = VennStyles.getTheme(
                LocalThemeConfig.current.addressListTheme,
                LocalInfoConfig.current,
                ScreenConfigurations.Addresses,
            ).theme as AddressListTheme?
            // collectAsState's holder is a snapshot state, which the list reads as a MutableState.
            val addressesState = fragment.viewModel.state.collectAsState() as MutableState<Any?>
            val deleteDialogState = remember { mutableStateOf<Any?>(Pair(false, null)) }
            Scaffold(
                topBar = composableLambda(currentComposer, -1238460387, true, ScreenContentLambda(13, theme, fragment)) as @Composable () -> Unit,
                content = composableOf1<PaddingValues>(composableLambda(currentComposer, -148828348, true, ScreenContentRenderer(theme, addressesState, fragment, deleteDialogState))),
            )
        }
    }
}
