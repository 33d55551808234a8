/*
 * Holds one page's content in a state flow and fills it from several loaders. init keeps the
 * page's basket items in step with the basket repository and passes every function emitted on
 * actionEvents to EmitDispatcher. loadProductPage first publishes the visible modules, theme and
 * product state, then queues option-selector items through runAction, and then launches separate
 * IO loaders that get the unfiltered module list. Last, it sets the currency code. Its writes to
 * pageState copy the latest value and retry compareAndSet until no other write has intervened.
 */
package app.data.loaders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import basket.BasketRepository
import app.flow.collect.WishlistRepository
import currency.PriceCurrencyHandler
import config.VennConfig
import app.di.LocaleResolver
import app.events.AddToBasketEvent
import app.account.AccountStateHolder
import preferences.VennSharedPreferences
import app.pricing.PriceFormatter
import app.product.compose.ModuleBatch
import app.productcard.ProductStateMapper
import app.ui.theme.ApiClient
import app.storefront.LayoutDataLoader
import constants.AppConstants
import com.dorravex.model.api.PageTheme
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.VisibilityCondition
import com.dorravex.model.shared.PageContent
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import app.compose.screens.EmitDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PageViewModel(
    internal val productStateMapper: ProductStateMapper,
    internal val wishlistRepository: WishlistRepository,
    basketRepository: BasketRepository,
    internal val layoutDataLoader: LayoutDataLoader,
    internal val vennConfig: VennConfig,
    private val apiClient: ApiClient,
    private val vennSharedPreferences: VennSharedPreferences,
    internal val priceCurrencyHandler: PriceCurrencyHandler,
    internal val localeProvider: LocaleResolver,
    internal val priceFormatter: PriceFormatter,
    internal val accountStateHolder: AccountStateHolder,
    appConstants: AppConstants
) : ViewModel() {
    /**
     * Starts with no modules and empty maps in its page data, until loadProductPage replaces them.
     */
    internal val pageState = MutableStateFlow(
        PageContent(
            true,
            emptyList(),
            PageData(
                emptyMap(),
                emptyMap(),
                emptyMap(),
                emptyMap(),
                emptyMap(),
                emptyMap(),
                null,
                null,
                apiBaseUrl = "https://api.shopapp.example"
            ),
            UserPageInputData(),
            null,
            null
        )
    )
    /**
     * Read-only view for the UI; only code in this module can write through pageState.
     */
    val pageContent: StateFlow<PageContent> = pageState
    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped.
     */
    val uiEvents = MutableSharedFlow<AddToBasketEvent>()
    /**
     * Filled by runAction and drained by the buffered collector in init.
     */
    val actionEvents = MutableSharedFlow<Function1<*, *>>()

    init {
        // Page-expiry handling starts as soon as the view model is created and lasts for the view
        // model's scope: the page's basket items follow the basket.
        viewModelScope.launch {
            // Replaces only basketItems and keeps the rest of the display data; update retries if
            // another write lands first.
            basketRepository.asFlow().collect { items -> pageState.update { it.copy(displayData = it.displayData.copy(basketItems = items)) } }
        }
        // The page data updates that runAction emits (the loyalty summary, the wallet pass...) are
        // applied to the page's data as they come (EmitDispatcher kind 2).
        viewModelScope.launch { actionEvents.buffer().collect(EmitDispatcher(this@PageViewModel, 2)) }
    }

    // Drops modules that only show with reviews when the response has none.
    internal fun removeReviewModules(judgeMeResponse: JudgeMeResponse?) {
        // A null response, null reviews and an empty list all count as having no reviews.
        if (judgeMeResponse?.reviews.isNullOrEmpty()) {
            val currentList = this.pageState.value.moduleList
            val updatedList = ArrayList<ModuleConfig>()
            for (module in currentList) {
                if (module.visibilityCondition != VisibilityCondition.ReviewsRequired) {
                    updatedList.add(module)
                }
            }
            // Writes only when something was dropped, e.g. 5 modules with 2 ReviewsRequired give 3
            // and one write, while with none removed the sizes match and nothing is written.
            if (updatedList.size != currentList.size) {
                var current: PageContent
                var updated: PageContent
                do {
                    current = this.pageState.value
                    updated = current.copy(
                        moduleList = updatedList
                    )
                } while (!this.pageState.compareAndSet(current, updated))
            }
        }
    }

    internal suspend fun loadProductPage(
        productId: String?,
        pageTheme: PageTheme?,
        list: List<ModuleConfig>,
        state: ProductState?
    ) {
        // Only the filtered list is published; the loaders launched below receive the unfiltered
        // list.
        val updatedModules = layoutDataLoader.filterVisibleModules(list, state)
        var current: PageContent
        var updated: PageContent
        // Re-reads the current value on each attempt, so fields written meanwhile by other
        // coroutines are kept.
        do {
            current = this.pageState.value
            // Publishing this copy clears the loading flag and sets the theme and the customer.
            // The product id is stored in the page title field.
            updated = current.copy(
                isLoading = false,
                moduleList = updatedModules,
                displayData = current.displayData.copy(
                    // A product page's modules draw its product.
                    productState = state,
                    customer = vennSharedPreferences.customer
                ),
                theme = pageTheme,
                pageTitle = productId
            )
        } while (!this.pageState.compareAndSet(current, updated))
        // A null state gives an empty variation list.
        val variations = state?.variations ?: emptyList()
        val settingsList = vennConfig.infoConfig.productPage
        // Option-selector items are built only when the product page settings include a
        // VOptionsSelector module, and they are queued only when non-empty.
        if (settingsList.any { it.moduleType == ModuleType.VOptionsSelector }) {
            val optionSelectorItems = LayoutDataLoader.buildOptionSelectorItems(state, variations)
            if (!optionSelectorItems.isNullOrEmpty()) {
                // runAction launches a coroutine and returns, so the batch may be applied after
                // the loaders below have started.
                runAction(ModuleBatch(1, optionSelectorItems))
            }
        }
        // Each loader gets its own IO coroutine in viewModelScope, so a slow one doesn't hold back
        // the rest, and all are cancelled with the view model. This function returns without
        // waiting for them.
        viewModelScope.launch(Dispatchers.IO) { ProductLoadContinuation(this@PageViewModel, list, state)(this) }
        viewModelScope.launch(Dispatchers.IO) { SafeLoadBlogAction(this@PageViewModel, list)() }
        viewModelScope.launch(Dispatchers.IO) { SafeLoadCategoryAction(this@PageViewModel, list)() }
        viewModelScope.launch(Dispatchers.IO) { SafeLoadProductAction(this@PageViewModel, list, state)() }
        viewModelScope.launch(Dispatchers.IO) { SafeLoadListAction(this@PageViewModel, list)() }
        viewModelScope.launch(Dispatchers.IO) { SafeLoadVariationAction(this@PageViewModel, list, state)() }
        // The product URL loader needs a non-null state and is skipped without one.
        if (state != null) {
            viewModelScope.launch(Dispatchers.IO) { SafeLoadProductUrlAction(this@PageViewModel, list, state)() }
        }
        viewModelScope.launch(Dispatchers.IO) { CountryUpdateContinuation(this@PageViewModel)(this) }
        viewModelScope.launch(Dispatchers.IO) { LocaleUpdateContinuation(this@PageViewModel)(this) }
        // Starts from a fresh snapshot, so the currency code is added without losing anything the
        // loaders have written meanwhile.
        var updated2: PageContent
        var current2: PageContent
        do {
            current2 = this.pageState.value
            updated2 = current2.copy(
                displayData = current2.displayData.copy(
                    selectedCurrencyCode = this.priceFormatter.resolveCurrencyCode(
                        this.vennConfig.infoConfig
                    )
                )
            )
        } while (!this.pageState.compareAndSet(current2, updated2))
    }

    /**
     * Callers need not be suspending; the emission runs later in a coroutine on viewModelScope.
     */
    fun runAction(action: Function1<*, *>) {
        viewModelScope.launch {
            pageEmitCoroutine(action)
        }
    }
}
