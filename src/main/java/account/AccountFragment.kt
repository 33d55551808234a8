/*
 * Hosts the account menu as a Compose screen and keeps its view model's locale state in step with
 * stored preferences and config. Each resume rebuilds that state from preferences, then refreshes
 * language, country and currency on IO coroutines. With email OTP sign-in it also starts a
 * customer-state collector that runs until the next pause. Menu rows reach this fragment's
 * navigator, link handler and view model through MenuClickAction. Logout ends in onLoggedOut,
 * which resets the login fields of the state.
 */
package account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dorravex.model.config.AuthType
import com.dorravex.model.theme.base.LinkConfig
import config.ButtonLinker
import config.VennConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.VennNavigator
import app.support2.ColorUtils2
import app.ui.theme.ApiClient
import app.settings6.SettingsRepository
import preferences.VennSharedPreferences
import app.account.AccountStateHolder
import android.graphics.Color

class AccountFragment : HiltInjectedFragment() {

    /**
     * Gets the navigator instance.
     */
    @Inject
    lateinit var navigator: VennNavigator

    /**
     * Gets the config manager instance.
     */
    @Inject
    lateinit var configProvider: VennConfig

    /**
     * Opens the links that menu rows and one-time state events carry.
     */
    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    internal lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var accountRepository: ApiClient

    @Inject
    lateinit var media3Cache: AccountStateHolder

    /**
     * Used by MenuClickAction for logout and by observeLocaleState, which passes each localeState
     * value to bindLocaleState.
     */
    val viewModel by viewModels<LocaleViewModel>()

    /**
     * Set in onResume only for email OTP sign-in; onPause cancels it and clears it.
     */
    private var customerStateJob: Job? = null

    /**
     * Lazy, so the config is read on first use after injection and then stays fixed for this
     * fragment instance.
     */
    private val showBottomNavigation: Boolean by lazy {
        configProvider.infoConfig.showBottomNavigation
    }

    private val accountStatusBarColor: String? by lazy {
        configProvider.infoConfig.accountStatusBarColor
    }

    override fun shouldShowBottomNav(): Boolean = showBottomNavigation

    override fun getScreenName(): String = "account"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a configured colour changes the status bar; Color.BLACK is passed as the parse
        // default.
        accountStatusBarColor?.let { requireActivity().window.statusBarColor = ColorUtils2.parseColorOrDefault(Color.BLACK, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The screen gets the view model, navigator and link handler; the fragment keeps no
        // reference to the view.
        setContent {
            AccountMenuScreen(
                viewModel = viewModel,
                navigator = navigator,
                buttonLinker = buttonLinker,
            )
        }
    }

    /** After the logout row has cleared the stored data, the menu shows the logged-out state. */
    fun onLoggedOut() {
        // Only the login fields change; the notification and currency values stay as they were.
        viewModel.localeState.update { it.copy(name = "", showLogout = false, isGuestProfileAndLoggedIn = false, showLoginPrompt = true) }
    }

    /** Runs the link event the state carries, once. */
    fun bindLocaleState(state: ViewState) {
        (state.handleScreenEvent?.getContentIfNotHandled() as? LinkConfig)?.let { buttonLinker.handleLink(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // The state is rebuilt from the stored preferences on every resume.
            localeState.update {
                // Example: with no stored customer, name is empty, showLogout is false whatever
                // the config says, and showLoginPrompt is true. Notifications default to on when
                // the key is missing.
                ViewState(
                    name = vennSharedPreferences.customer?.firstName.orEmpty(),
                    showLogout = vennConfig.infoConfig.showLogout && vennSharedPreferences.customer != null,
                    notificationIsEnabled = vennSharedPreferences.preferences.getBoolean("notifications", true),
                    selectedCurrencyCode = vennSharedPreferences.currencyCodeSelected,
                    showLoginPrompt = vennSharedPreferences.customer == null,
                ).copy(
                    isGuestProfileAndLoggedIn = !shopifySharedPreferences.getIsGuest()
                            && vennConfig.infoConfig.isGuestProfileEnabled
                )
            }

            // The three refreshes run concurrently on IO, with no order between them.
            viewModelScope.launch(Dispatchers.IO) { applyLanguage() }

            viewModelScope.launch(Dispatchers.IO) { updateCountry() }

            viewModelScope.launch(Dispatchers.IO) { updateCurrency() }
        }

        viewModel.apply {
            // Only email OTP sign-in collects customer state, and a collector runs from each
            // resume until the next pause.
            if (vennConfig.infoConfig.authenticationType == AuthType.emailOTP) {
                customerStateJob = viewModelScope.launch(Dispatchers.IO) { collectCustomerState() }
            }
        }
    }

    override fun onPause() {
        // Cancelled before super.onPause, so the collector never outlives the resumed period.
        customerStateJob?.cancel()
        customerStateJob = null
        super.onPause()
    }
}
