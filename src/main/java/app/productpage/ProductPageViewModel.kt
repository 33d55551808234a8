/*
 * Holds and changes the product page's state as one PdpState flow. Loading, option and variation
 * choice, quantity, basket, wishlist and animated-CTA handling all rewrite it through copy-based
 * updates. Loading resets the state, fetches the product on the IO dispatcher, passes it to
 * loadProductPage and then selects the requested variation. Choosing an option stores the value,
 * resolves a variation once every option has one, and then recomputes stock for the other options'
 * values. Navigation and message events go out through shared flows, and basket lines arrive
 * through observeBasketChanges or handleBasketItems.
 */
package app.productpage

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.categories.CategoryRepository
import config.VennConfig
import currency.PriceCurrencyHandler
import app.di.ConfigManager
import app.di.LocaleResolver
import app.flow.internal.ProductLookup
import app.flow.internal.ProductPagingRepository
import preferences.VennSharedPreferences
import app.productcard.ProductStateMapper
import app.pricing.PriceFormatter
import app.recent.RecentlyViewedSource
import restock.RestockNotificationsRepository
import app.storefront.LayoutDataLoader
import app.flow.collect.WishlistRepository
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.VisibilityCondition
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.AnimatedCtaState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most collaborators are internal rather than private, so code in the same module can read and
 * drive them directly.
 */
internal class ProductPageViewModel(
    internal val productDetailsRepository: ProductLookup,
    private val productsRepository: ProductPagingRepository,
    internal val productStateMapper: ProductStateMapper,
    internal val wishlistRepository: WishlistRepository,
    internal val basketRepository: BasketRepository,
    private val categoriesRepository: CategoryRepository,
    internal val vennConfig: VennConfig,
    internal val recentlyViewedRepository: RecentlyViewedSource,
    internal val restockNotificationsRepository: RestockNotificationsRepository,
    internal val pageService: LayoutDataLoader,
    internal val vennSharedPreferences: VennSharedPreferences,
    internal val priceCurrencyHandler: PriceCurrencyHandler,
    internal val currencyUtils: PriceFormatter,
    internal val analyticsRepository: AnalyticsTracker,
    internal val localeProvider: LocaleResolver
) : ViewModel() {

    /**
     * Single source of truth for the page. Every mutation copies the current PdpState, so readers
     * always see whole snapshots.
     */
    internal val mutableUiState: MutableStateFlow<PdpState> = MutableStateFlow(PdpState())
    /**
     * This is the same MutableStateFlow object, not a read-only view, so writes through uiState
     * (as in changeQuantity and selectVariation) change the same state.
     */
    val uiState = mutableUiState

    /**
     * A MutableSharedFlow with default settings keeps no replay, so an event emitted while nothing
     * collects is not delivered later.
     */
    internal val navigationEvents = MutableSharedFlow<PdpNavigationEvent>()
    val navigationEventsFlow = navigationEvents

    /**
     * Uses the same default shared-flow settings as the navigation events.
     */
    internal val messageEvents = MutableSharedFlow<String>()

    /** Page-data updates for the page; TabFlowCollector applies each to the state (EmitDispatcher kind 3). */
    internal val events = MutableSharedFlow<(PageData) -> PageData>()

    init {
        // Tracking runs once, when the view model is created.
        viewModelScope.launch {
            analyticsRepository.track()
        }
    }

    internal fun removeReviewModules(judgeMeReviews: JudgeMeResponse?) {
        // Review modules stay when at least one review exists. A null response or an empty or null
        // review list falls through and strips them.
        if (judgeMeReviews != null && !judgeMeReviews.reviews.isNullOrEmpty()) return

        val modules = mutableUiState.value.modules
        val stripped = modules.filterNot { module ->
            module.visibilityCondition == VisibilityCondition.ReviewsRequired
        }
        // The state is only written when at least one ReviewsRequired module was actually removed.
        if (stripped.size != modules.size) {
            mutableUiState.update { current -> current.copy(modules = stripped) }
        }
    }

    fun refresh(productId: String? = null) {
        viewModelScope.launch {
            productsRepository.refresh(productId)
        }
    }

    /** Another product chosen on the page (an alternate of this one) replaces it on the page. */
    fun onProductSelected(product: ProductState) = reloadWithSelection(product.id, null)

    fun reloadWithSelection(productId: String?, initialVariationId: String?) {
        // Clearing to a fresh PdpState first drops the old product's options, selection and
        // quantity before the new product loads.
        mutableUiState.update { PdpState() }
        viewModelScope.launch(Dispatchers.IO) {
            loadProduct(productId, initialVariationId)
        }
    }

    /**
     * Fetches the product and loads its page. With [variantId], that variation of the product
     * starts selected. A missing id or a failed fetch loads no product.
     */
    fun loadProduct(productId: String?, variantId: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id skips the fetch. A failed result becomes null through getOrNull, so
            // loadProductPage is still called, with null.
            val product = productId?.let { productDetailsRepository.fetchProductFlow(it).first().getOrNull() }
            loadProductPage(product)
            // The variation is looked up in a freshly mapped ProductState, not in the page state.
            // If no variation's id equals variantId, the selection is left as loadProductPage set
            // it.
            val variation = product?.let { loaded ->
                productStateMapper.buildProductState(loaded).variations.firstOrNull { it.id == variantId }
            }
            if (variation != null) {
                mutableUiState.update {
                    it.copy(userPageInputData = it.userPageInputData.copy(selectedVariation = variation))
                }
            }
        }
    }

    fun getVariationModules(): List<ModuleConfig> {
        // Requires vennConfig to be a ConfigManager, otherwise the cast throws ClassCastException.
        // Only the three variation-related module types are kept.
        return (vennConfig as ConfigManager).productPages.filter { config ->
            config.moduleType == ModuleType.VSingleVariationSelector ||
                config.moduleType == ModuleType.VOptionsSelector ||
                config.moduleType == ModuleType.VProductRelations
        }
    }

    fun updateProductState(productState: ProductState) {
        // An item that is out of stock and cannot be restocked can't be bookmarked, so neither the
        // toggle nor the CTA update happens.
        if (productState.isOutOfStock && !productState.isRestockable) return
        viewModelScope.launch(Dispatchers.IO) {
            wishlistRepository.toggleBookmark(productState.id, null)
        }
        // The wishlist flag passed on is the negation of the current flag, because the toggle
        // above flips it. The animation itself is still chosen from the product state in uiState.
        updateAnimatedCta(
            isInWishlist = !productState.isInWishlist,
            isNotifyMe = false
        )
    }

    fun changeQuantity(isIncrease: Boolean) {
        val currentQuantity = uiState.value.userPageInputData.ctaQuantity
        // A decrease only applies while the result stays positive. From 1, a decrease is ignored,
        // so the quantity never drops below 1. Increases have no upper bound here.
        if ((!isIncrease && (currentQuantity - 1) > 0) || isIncrease) {
            uiState.update { current ->
                val newQuantity = if (isIncrease) currentQuantity + 1 else currentQuantity - 1
                current.copy(
                    userPageInputData = current.userPageInputData.copy(
                        ctaQuantity = newQuantity
                    )
                )
            }
        }
    }

    /**
     * Adds the given variation (or, when null, the selected one) with the CTA quantity; the
     * result arrives as a navigation event (CtaStateJob).
     */
    fun addToBasket(variantId: String?) {
        viewModelScope.launch { CtaStateJob(this@ProductPageViewModel, variantId) }
    }

    fun addToBasket(product: ProductState, quantity: Int) {
        val basketQuantityState = product.basketQuantity
        if (basketQuantityState is ProductQuantityState.Known) {
            // With no known variation there is nothing to update, so the call returns quietly. An
            // unknown basketQuantity also does nothing.
            val variationId = basketQuantityState.variationId ?: return
            basketRepository.updateQuantity(
                productId = product.id,
                variationId = variationId,
                quantity = quantity,
                note = product.note,
                selectedSellingPlanId = (product.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId
            )
        }
    }

    fun updateAnimatedCta(isInWishlist: Boolean, isNotifyMe: Boolean) {
        val config = vennConfig as ConfigManager
        // Without animated CTA enabled in the product-page theme, including when that theme is
        // missing, no CTA state is written.
        if (config.getThemeConfig().productPageTheme?.useAnimatedCta() != true) return

        val productState = uiState.value.data.productState
        val animatedStickyCta = config.getThemeConfig().productPageTheme?.animatedStickyCta

        // The branches are checked in order. A wishlisted product that is sold out and not
        // restockable gets WishlistSoldOutState, not an in-wishlist state. A wishlisted,
        // out-of-stock, restockable product gets InWishlistNotifyState.
        val animationState =
            when {
                productState?.isOutOfStock == true && !productState.isRestockable -> {
                    animatedStickyCta?.get(AnimatedCtaState.WishlistSoldOutState)
                }

                productState?.isInWishlist == true -> {
                    if (productState.isOutOfStock) {
                        animatedStickyCta?.get(AnimatedCtaState.InWishlistNotifyState)
                    } else {
                        animatedStickyCta?.get(AnimatedCtaState.InWishlistCartState)
                    }
                }

                productState?.isOutOfStock == true -> {
                    animatedStickyCta?.get(AnimatedCtaState.WishlistNotifyState)
                }

                else -> animatedStickyCta?.get(AnimatedCtaState.WishlistCartState)
            }

        // The write runs in a launched coroutine, so it lands after this method returns.
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(
                    animatedCtaState = AnimatedCtaData(
                        animationState = animationState,
                        ctaAnimationState = isInWishlist,
                        notifyMeEnable = isNotifyMe
                    )
                )
            }
        }
    }

    fun subscribeRestockNotification(
        productId: String,
        variationId: String,
        notificationAdded: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            restockNotificationsRepository.subscribe(
                productId = productId,
                variationId = variationId
            )
            // Runs on the IO dispatcher and only after subscribe returns normally. If subscribe
            // throws, the callback is never called.
            notificationAdded.invoke()
        }
    }

    fun selectOption(optionName: String, optionValue: String) {
        val product = uiState.value.data.productState
        // Pairs each variation's options with its in-stock flag. This is read once, before any
        // update below.
        val outOfStock = product?.variations?.map { it.options to it.isInStock }

        mutableUiState.update {
            val updatedSelected =
                it.userPageInputData.selectedOptionsSelector.toMutableMap().apply {
                    this[optionName] = optionValue
                }
            it.copy(
                userPageInputData = it.userPageInputData.copy(
                    selectedOptionsSelector = updatedSelected
                )
            )
        }

        // Match variation
        val selectedOptions = uiState.value.userPageInputData.selectedOptionsSelector
        // A variation is resolved only once every option has a value. For options Size and Color,
        // picking Size=M alone leaves the selection alone, and then picking Color=Red looks for
        // the M/Red variation. If no variation matches, the selection becomes null.
        if (product?.options?.size == selectedOptions.size) {
            val selectedVariation = product?.variations?.firstOrNull { variation ->
                val variationOptions = variation.options.associate { it.name to it.value }
                selectedOptions.all { (key, value) ->
                    variationOptions[key] == value
                }
            }
            mutableUiState.update { current ->
                current.copy(
                    userPageInputData = current.userPageInputData.copy(
                        selectedVariation = selectedVariation
                    )
                )
            }
        }

        // Recompute value availability for the other options
        val unselectedOptions = uiState.value.data.optionsSelector
            .filter { it.optionName != optionName }
            .map { it.optionName }

        val matchedUnselectedOptions = uiState.value.data.optionsSelector
            .filter { it.optionName in unselectedOptions }

        // Only selectors other than the one just chosen are recomputed. With Color=Red chosen and
        // Size=M held, the Size value L is in stock only if some in-stock variation has both
        // Color=Red and Size=L.
        val updatedOptionsSelector = uiState.value.data.optionsSelector.map { selectorItem ->
            if (selectorItem in matchedUnselectedOptions) {

                // The selector's own key is removed and then overwritten with each candidate value
                // in turn, so earlier candidates never leak into later checks.
                val updatedMap = selectedOptions.filter { it.key != selectorItem.optionName }
                    .toMutableMap()

                val optionValues = selectorItem.optionValues.map { optionValue ->
                    updatedMap[selectorItem.optionName] = optionValue.valueName
                    val isInStock = outOfStock?.any {
                        val variationOptions = it.first.associate { option ->
                            option.name to option.value
                        }
                        updatedMap.all { option ->
                            variationOptions[option.key] == option.value
                        } && it.second == true
                    }
                    // When the product or its variations are null, the result is null, and every
                    // value is marked out of stock.
                    optionValue.copy(isInStock = isInStock == true)
                }
                selectorItem.copy(optionValues = optionValues.toMutableList())
            } else {
                selectorItem
            }
        }

        // Goes through updateUiState, so the new availability is applied asynchronously, after
        // this method returns.
        updateUiState(
            stateUpdate = { state ->
                state.copy(data = state.data.copy(optionsSelector = updatedOptionsSelector))
            }
        )
    }

    /** Keeps the page's basket items (the basket's lines of its product) in step with the basket; runs until the scope ends. */
    internal suspend fun observeBasketChanges() {
        // Filters by the product id held at each emission. Before a product loads, lines only
        // match when their productId is null. This call suspends for as long as the flow emits.
        basketRepository.asFlow().collect { items ->
            mutableUiState.update { it.copy(data = it.data.copy(basketItems = items.filter { line -> line.productId == it.data.productState?.id })) }
        }
    }

    /** Shows [items], the basket's lines of this page's product, on the page. */
    internal fun handleBasketItems(items: List<BasketItem>) {
        // No filtering is done here, so the caller must pass only this product's lines.
        mutableUiState.update { it.copy(data = it.data.copy(basketItems = items)) }
    }

    fun updateUiState(stateUpdate: (PdpState) -> PdpState) {
        // Because the update is launched, it may run after updates that other methods apply
        // synchronously, and it then applies to whatever state is current at that time.
        viewModelScope.launch {
            mutableUiState.update(stateUpdate)
        }
    }

    /** Applies [update] (a streamed block or an API response merged in) to the page's data. */
    fun updatePageData(update: (PageData) -> PageData) = updateUiState { it.copy(data = update(it.data)) }

    fun selectVariation(variation: ProductVariationState) {
        // Choosing the already-selected variation again clears the selection. Any other variation
        // replaces it.
        uiState.update { current ->
            current.copy(
                userPageInputData = current.userPageInputData.copy(
                    selectedVariation = if (variation.id == current.userPageInputData.selectedVariation?.id) null
                    else variation
                )
            )
        }
    }
}
