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
import config.ButtonLinker
import config.VennConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.VennNavigator
import repository.AccountRepository
import app.settings6.SettingsRepository
import tracking.Tracker

/**
 * Account screen hosting the Compose menu. Its state is rebuilt from stored preferences on every
 * resume.
 */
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

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    private val viewModel by viewModels<LocaleViewModel>()

    /**
     * Lazy, so configProvider is first read on use, after injection, not at construction while it
     * is still unset.
     */
    private val showBottomNavigation: Boolean by lazy {
        configProvider.infoConfig.showBottomNavigation
    }

    private val accountStatusBarColor: Int by lazy {
        configProvider.infoConfig.accountStatusBarColor
    }

    override val showBottomNav: Boolean
        get() = showBottomNavigation

    override fun getScreenName(): String = "account"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        statusBarColor = accountStatusBarColor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AccountMenuScreen(
                viewModel = viewModel,
                navigator = navigator,
                buttonLinker = buttonLinker,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // The state is rebuilt from the stored preferences on every resume.
            uiState.update {
                // Logout shows only when config enables it and a customer is stored. Notifications
                // default to on if never saved. The guest flag is true only for a non-guest with
                // guest profiles enabled.
                AccountUiState(
                    name = vennSharedPreferences.customer?.firstName.orEmpty(),
                    showLogout = vennConfig.infoConfig.showLogout && vennSharedPreferences.customer != null,
                    notificationIsEnabled = vennSharedPreferences.sharedPreferences.getBoolean("notifications", true),
                    selectedCurrencyType = vennSharedPreferences.selectedCurrency,
                ).copy(
                    isGuestProfileAndLoggedIn = !shopifySharedPreferences.getIsGuest()
                            && vennConfig.infoConfig.isGuestProfileEnabled
                )
            }

            // These three jobs run concurrently with no ordering between them, and are launched
            // again on every resume.
            viewModelScope.launch(Dispatchers.IO) { applyLanguage() }

            viewModelScope.launch(Dispatchers.IO) { updateCountry() }

            viewModelScope.launch(Dispatchers.IO) { updateCurrency() }
        }

        viewModel.apply {
            // Only email OTP sign-in collects customer state, and a new collector starts on each
            // resume.
            if (vennConfig.infoConfig.authenticationType == AuthType.emailOTP) {
                viewModelScope.launch(Dispatchers.IO) { collectCustomerState() }
            }
        }
    }
}
