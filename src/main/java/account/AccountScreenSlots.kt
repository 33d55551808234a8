/*
 * Draws one of two account screen slots from a shared theme, view model and logged-in state: the
 * top bar title or the scaffold content. The constructor used picks the slot by its parameter
 * order. invoke casts its argument to what that slot needs: a RowScope for the title and
 * PaddingValues for the content. Both slots read the stored customer from shared preferences on
 * each composition.
 */
package account

import com.dorravex.android.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LabelTheme
import app.ui.label.ThemedLabel
import screen.AccountScreen
import app.ui.strings.StringResources.formatArgs

/** Account screen top bar title and content slots; `kind` selects which one is drawn. */
class AccountScreenSlots(private val kind: Int, private val viewModel: AccountFragment, private val accountTheme: AccountTheme, private val loggedInState: State<ViewState>) {

    /**
     * Theme-first argument order selects kind 0, the title; swapping the first two arguments draws
     * the other slot instead.
     */
    constructor(accountTheme: AccountTheme, viewModel: AccountFragment, loggedInState: State<ViewState>) : this(0, viewModel, accountTheme, loggedInState)
    /**
     * View-model-first argument order selects kind 1, the scaffold content.
     */
    constructor(viewModel: AccountFragment, accountTheme: AccountTheme, loggedInState: State<ViewState>) : this(1, viewModel, accountTheme, loggedInState)

    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> { // top bar title
                val topAppBarColors = p1 as RowScope
                // Weight 1 with fill lets the title take whatever row space the bar's icons leave.
                val modifier2 = with(topAppBarColors) { Modifier.weight(1.0f, true) }
                val loggedOut = viewModel.vennSharedPreferences.getCustomer() == null
                    // When logged in, the nav bar title text is a template filled with the first
                    // name. Empty output falls back to the raw text, then the string resource. No
                    // first name gives the raw text or an empty string, and no title text gives
                    // the string resource.
                    val title: String = if (!loggedOut) {
                        accountTheme.navigationBar?.title?.text?.let {
                            val customer = viewModel.vennSharedPreferences.getCustomer()
                            if (customer?.firstName != null) {
                                val braces = it.formatArgs(arrayOf(AnnotatedString(viewModel.vennSharedPreferences.getCustomer()?.firstName ?: "")), listOfNotNull(accountTheme.navigationBar?.title)).text
                                if (!braces.isNullOrEmpty()) braces else accountTheme.navigationBar?.title?.text ?: stringResource(R.string.account_title)
                            } else {
                                accountTheme.navigationBar?.title?.text ?: ""
                            }
                        } ?: stringResource(R.string.account_title)
                    } else {
                        // When logged out, the logged-out profile title is used, then the theme's
                        // own title, then an empty string.
                        accountTheme.loggedOutProfile?.navigationBar?.title?.text ?: accountTheme.title?.text ?: ""
                    }
                // The label theme follows the same branch as the text, so the styling matches the
                // chosen text source.
                val theme: LabelTheme? = if (!loggedOut) accountTheme.navigationBar?.title else (accountTheme.loggedOutProfile?.navigationBar?.title ?: accountTheme.title)
                ThemedLabel(modifier = modifier2, text = title, theme = theme)
            }
            else -> { // scaffold content
                val paddingValues = p1 as PaddingValues
                val modifier2 = Modifier.padding(paddingValues)
                val customerTags = viewModel.vennSharedPreferences.getCustomer()?.tags ?: emptyList()
                // Keeps messages sharing at least one tag with the customer. For example, customer
                // tags [vip] and message tags [vip, new] keep that message, while no customer
                // means no tags and so no messages.
                val openCustomerTag = viewModel.configProvider.getInfoConfig().customerTagMessages.filter { message ->
                    customerTags.any {
                        message.tags.contains(it)
                    }
                }
                // The four view model method references are the account actions handed to the
                // screen, and the second argument is always null here.
                AccountScreen(
                    modifier2,
                    null,
                    loggedInState.value,
                    accountTheme,
                    openCustomerTag,
                    viewModel.vennSharedPreferences.getCustomer(),
                    viewModel.buttonLinker,
                    viewModel.media3Cache,
                    viewModel.viewModel::navigateToLogin,
                    viewModel.viewModel::logout,
                    viewModel.viewModel::deleteAccount,
                    viewModel.viewModel::onLinkClicked
                )
            }
        }
    }
}
