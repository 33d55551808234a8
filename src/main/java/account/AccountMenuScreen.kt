package account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.navigation.VennNavigator
import app.ui.theme.VennTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import kotlinx.coroutines.flow.update
import config.ButtonLinker
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import screen.AccountScreen

/**
 * The account tab's content: the profile screen on the view model's state, in the app theme with
 * the profile theme; link events the state carries (login, logout destination, delete, profile
 * links) are run once through [buttonLinker].
 */
@Composable
fun AccountMenuScreen(
    viewModel: LocaleViewModel,
    navigator: VennNavigator,
    buttonLinker: ButtonLinker,
) {
    val state by viewModel.localeState.collectAsState()
    LaunchedEffect(state.handleScreenEvent) {
        (state.handleScreenEvent?.getContentIfNotHandled() as? LinkConfig)?.let { link ->
            // The delete link deletes the account, then the menu shows the logged-out state.
            if (link.type == LinkConfigType.DeleteAccount) {
                viewModel.deleteCustomer {
                    viewModel.vennSharedPreferences.customer = null
                    viewModel.localeState.update { it.copy(name = "", showLogout = false, isGuestProfileAndLoggedIn = false, showLoginPrompt = true) }
                }
            } else {
                buttonLinker.handleLink(link)
            }
        }
    }
    VennTheme(viewModel.vennConfig) {
        val theme = VennStyles.getTheme(
            LocalThemeConfig.current.profileTheme,
            LocalInfoConfig.current,
            ScreenConfigurations.Profile,
        ).theme as AccountTheme? ?: AccountTheme()
        val customer = viewModel.vennSharedPreferences.getCustomer()
        val customerTags = customer?.tags ?: emptyList()
        AccountScreen(
            Modifier,
            null,
            state,
            theme,
            viewModel.vennConfig.infoConfig.customerTagMessages.filter { message -> customerTags.any { message.tags.contains(it) } },
            customer,
            buttonLinker,
            null,
            viewModel::navigateToLogin,
            viewModel::logout,
            viewModel::deleteAccount,
            viewModel::onLinkClicked,
        )
    }
}
