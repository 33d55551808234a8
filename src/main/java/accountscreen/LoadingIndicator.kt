@file:JvmName("LoadingIndicator")

package accountscreen

import account.LocaleViewModel
import account.ViewState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LinkConfig
import config.ButtonLinker
import linkdata.AdditionalData
import screen.AccountScreen

/**
 * The account tab's content for [state] in [theme] (app.settings.ui.LinkConfigComposable's variant 0):
 * the profile screen with the stored customer when [isUserLoggedIn]; links are handed to [onAction].
 */
@Composable
fun AccountContent(
    theme: AccountTheme,
    isUserLoggedIn: Boolean,
    state: ViewState,
    viewModel: LocaleViewModel,
    onAction: (LinkConfig) -> Unit,
) {
    val linker = object : ButtonLinker {
        override fun handleLink(linkConfig: LinkConfig?, additionalData: AdditionalData) {
            linkConfig?.let(onAction)
        }
    }
    AccountScreen(
        Modifier, null, state, theme, emptyList(),
        if (isUserLoggedIn) viewModel.vennSharedPreferences.customer else null,
        linker, null, viewModel::navigateToLogin, viewModel::logout, viewModel::deleteAccount, onAction,
    )
}
