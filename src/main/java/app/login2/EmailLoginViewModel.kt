/*
 * Holds the e-mail login screen's state and starts its background work, each job delegated to a
 * small helper class that reads this view model's repositories and flows. Login state and locale
 * state are state flows updated through compare-and-set loops, while one-off actions go through a
 * shared flow that replays its latest value. Construction starts resolving the locale on the IO
 * dispatcher and emits an idle action. Loads launched here run in the view model scope, so
 * cancelJobs stops them, but navigateToCategories runs in the caller's coroutine instead.
 */
package app.login2

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories.CategoryRepository
import config.VennConfig
import De.CustomerRepository
import app.di.LocaleResolver
import preferences.VennSharedPreferences
import app.pricing.PriceFormatter
import app.storefront.LayoutDataLoader
import helper.StringHelper
import com.dorravex.model.api.login.EmailLoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.dorravex.model.shared.ShopifyWebCart
import locale.LocaleDataStore
import java.util.Locale

class EmailLoginViewModel(
    val vennConfig: VennConfig,
    val stringHelper: StringHelper,
    val pageService: LayoutDataLoader,
    val basketRepository: BasketRepository,
    val categoriesRepository: CategoryRepository,
    val customerRepository: CustomerRepository,
    val vennSharedPreferences: VennSharedPreferences,
    val shopifySharedPreferences: app.coroutine.state.ShopifySharedPreferences,
    val localeProvider: LocaleResolver,
    val localeDataStore: LocaleDataStore,
    val currencyUtils: PriceFormatter
) : ViewModel() {

    /**
     * A null isLoginSuccess means no outcome yet, which is distinct from false, the value set when
     * the page sends no login data.
     */
    val loginState = MutableStateFlow(EmailLoginWebViewState(isLoading = false, initData = null, isLoginSuccess = null))
    /**
     * This is the same mutable object as loginState, not a read-only view, so users of this name
     * can write to it too.
     */
    val loginStateFlow: MutableStateFlow<EmailLoginWebViewState> = loginState

    val localeState = MutableStateFlow(LocaleViewState(Locale.getDefault()))
    val localeStateFlow: MutableStateFlow<LocaleViewState> = localeState

    /**
     * A replay of 1 keeps the latest action for a collector that subscribes later, such as the
     * IdleAction emitted in init.
     */
    val events = MutableSharedFlow<LoginAction>(replay = 1)
    val eventsFlow = events

    init {
        // The locale is resolved off the main thread, and localeState holds the device default
        // until that finishes.
        viewModelScope.launch(Dispatchers.IO) { UpdateCurrentLocale(this@EmailLoginViewModel).run() }
        // No collector exists yet, so the action waits in the replay slot and becomes the first
        // action any collector sees.
        eventsFlow.tryEmit(IdleAction)
    }

    /** Starts the e-mail login: the page to open comes into the state as its init data. */
    fun loadEmailLogin() {
        viewModelScope.launch(Dispatchers.IO) { CollectCustomerData(this@EmailLoginViewModel).run() }
    }

    /** Loads the suggestions for the products of the web cart that the page sent. */
    fun updateCart(cart: ShopifyWebCart) {
        viewModelScope.launch { LoadCartProducts(this@EmailLoginViewModel, cart).run() }
    }

    /** Opens the product list of the category with [handle] (a collection link of the page). */
    suspend fun navigateToCategories(handle: String) = LoadCategories(this, handle).run()

    /** Cancels the view model's running loads. */
    fun cancelJobs() = viewModelScope.coroutineContext.cancelChildren()

    /**
     * The new value does not depend on the old one, so the first successful swap ends the loop and
     * restores the initial state.
     */
    fun resetLoginState() {
        while (true) {
            val current = loginState.value
            if (loginState.compareAndSet(current, EmailLoginWebViewState(isLoading = false, initData = null, isLoginSuccess = null))) break
        }
    }

    companion object {
        /**
         * Routes data sent by the login page: null marks the login as failed, and otherwise the
         * token is submitted in the background, the data is saved and loading is shown.
         */
        fun handleLoginData(viewModel: EmailLoginViewModel, data: EmailLoginData?) {
            val stateFlow = viewModel.loginState
            if (data == null) {
                while (true) {
                    val current = stateFlow.value
                    // copy keeps isLoading and initData as they were, and only the outcome
                    // changes.
                    if (stateFlow.compareAndSet(current, current.copy(isLoginSuccess = false))) break
                }
            } else {
                // The submit runs concurrently on the IO dispatcher, and nothing here waits for it
                // before the state update below.
                viewModel.viewModelScope.launch(Dispatchers.IO) { SubmitEmailLogin(data, viewModel).run() }
                viewModel.customerRepository.shopifySharedPreferences.saveEmailLoginData(data)
                while (true) {
                    val current = stateFlow.value
                    // For example, {isLoading=false, initData=X, isLoginSuccess=null} becomes
                    // {true, null, null}, which drops the page data and keeps the outcome.
                    if (stateFlow.compareAndSet(current, current.copy(isLoading = true, initData = null))) break
                }
            }
        }
    }
}
