package account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.di.LocaleResolver
import config.VennConfig
import De.CustomerRepository
import cache.Repository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.booking.ui.DispatchLambda
import app.util.event.AddressCallback
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import kotlinx.coroutines.launch
import locale.LocaleDataStore
import app.network.VennEndpoint
import preferences.VennSharedPreferences
import app.coroutine.state.ShopifySharedPreferences

class LocaleViewModel(
    val vennConfig: VennConfig,
    val cachedDataClearer: Repository,
    val vennSharedPreferences: VennSharedPreferences,
    val localeDataStore: LocaleDataStore,
    val localeProvider: LocaleResolver,
    val vennEndpoint: VennEndpoint,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val customerRepository: CustomerRepository,
    val analyticsRepository: AnalyticsTracker,
) : ViewModel() {

    /**
     * localeStateView refers to this same flow, so updates through either name reach every
     * collector.
     */
    val localeState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val localeStateView: MutableStateFlow<ViewState> = localeState

    companion object {
        /**
         * Launches in the given view model's scope with a no-op callback, so callers get no
         * completion signal.
         */
        fun reloadLocale(accountViewModel: LocaleViewModel) {
            val callback: () -> Unit = {}
            accountViewModel.viewModelScope.launch {
                // The country name and then the language are resolved again for the current config.
                UpdateCountryCoroutine(accountViewModel).run()
                ApplyLanguageCoroutine(accountViewModel).run(this)
                callback()
            }
        }
    }

    /** Resolves the language for the current config into the state (and the country name again). */
    suspend fun applyLanguage() = coroutineScope { ApplyLanguageCoroutine(this@LocaleViewModel).run(this) }

    /** Writes the resolved country's display name into the state. */
    suspend fun updateCountry() = UpdateCountryCoroutine(this).run()

    /** Writes the selected, priced or detected country code (which picks the currency) into the state. */
    suspend fun updateCurrency() = coroutineScope { updateCountryContinuation(this@LocaleViewModel, this) }

    /** Follows the stored customer to update the logout row. */
    suspend fun collectCustomerState() = CollectCustomerCoroutine(this).run()

    // Refreshes the customer and clears cached data, then invokes the callback
    fun clearCachedData(callback: () -> Unit) {
        // The callback runs on completion whether the reset succeeds, fails or is cancelled.
        viewModelScope.launch {
            ResetAccountCoroutine(this@LocaleViewModel).run()
        }.apply {
            invokeOnCompletion { callback() }
        }
    }

    /** Asks the screen to open the login (a Login link event in the state). */
    fun navigateToLogin() = onLinkClicked(LinkConfig(LinkConfigType.Login))

    /**
     * Stores the logout destination event, tracks the logout, then ends the session: the server's
     * logout of an e-mail login and the cached data, then the stored e-mail login and customer go
     * (as CustomerRepository.refreshSession ends an expired one).
     */
    fun logout() {
        DispatchLambda(8, this, {
            clearCachedData {
                shopifySharedPreferences.setEmailLoginData(null)
                vennSharedPreferences.customer = null
            }
        }).invoke(null)
    }

    /** Asks the screen to run the account deletion link. */
    fun deleteAccount() = onLinkClicked(LinkConfig(LinkConfigType.DeleteAccount))

    /** The stored customer and the platform server, as the account deletion reads them. */
    val sharedPreferences: VennSharedPreferences get() = vennSharedPreferences
    val endpoint: VennEndpoint get() = vennEndpoint

    /** Deletes the signed-in customer's account (the deletion link's work), then [onDeleted]. */
    fun deleteCustomer(onDeleted: () -> Unit) {
        viewModelScope.launch { syncCustomerContinuation(this@LocaleViewModel, onDeleted) }
    }

    /** Hands [link] to the screen as a one-time event in the state. */
    fun onLinkClicked(link: LinkConfig) {
        localeState.update { it.copy(handleScreenEvent = AddressCallback(link)) }
    }

    /** Writes into the state whether the config carries an Intercom app id and key. */
    suspend fun observeIfNeedsIntercom() {
        val infoConfig = vennConfig.getInfoConfig()
        val needsIntercom = infoConfig.intercomAppId.isNotEmpty() && infoConfig.intercomAndroidApiKey.isNotEmpty()
        localeState.update { it.copy(needsIntercom = needsIntercom) }
    }

    /** Writes into the state whether the basket is offered (a customer is signed in). */
    suspend fun observeIfShowBasket() {
        val showBasket = vennSharedPreferences.customer != null
        localeState.update { it.copy(showBasket = showBasket) }
    }
}
