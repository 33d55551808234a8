/*
 * Holds the basket screen's state for checkout. A collector of the basket repository rebuilds
 * BasketActions in mutableState, and user actions such as adding, recommended additions, quantity
 * changes and refreshes go to the repository, whose changes come back through that collector.
 * Recommended and upsell products and earned points are written into the same state, and the
 * loyalty summary goes into LiveData. Checkout runs in one IO coroutine that first places the
 * checkout and then polls its status once a second, storing the result in checkoutCompleted.
 * onCheckoutCompleted records the purchase and empties the basket.
 */
package checkout

import android.content.Context
import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.result.AuthEventSuccess
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import basket.BasketRepository
import com.dorravex.model.api.Category
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.TierPointMultipliers
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import config.VennConfig
import app.util.event.AddressCallback
import storage.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loyalty.LoyaltyRepository
import app.network.VennEndpoint
import app.coroutine.state.ShopifySharedPreferences
import product.BestSellersQuery
import app.productcard.CategoryOpen
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import app.productcard.ProductStateMapper
import app.flow.internal.ProductLookup
import app.flow.internal.ProductPagingRepository
import service.CheckoutService
import preferences.VennSharedPreferences
import timber.log.Timber
import app.utm.UtmQueryDataSource
import app.basket.buildBasketState
import app.flow.collect.WishlistRepository

/**
 * Built by injection. The init block starts the basket collector and, under the loyalty
 * conditions, the loyalty loader. It then starts the recommended products load and writes null
 * under the "discountCode" preference key.
 */
class CheckoutViewModel @Inject constructor(
    val basketRepository: BasketRepository,
    val productsRepository: ProductPagingRepository,
    val productDetailsRepository: ProductLookup,
    val cartDependencies: CartDependencies,
    val wishlistRepository: WishlistRepository,
    val checkoutService: CheckoutService,
    val vennConfig: VennConfig,
    private val analyticsRepository: AnalyticsTracker,
    private val vennEndpoint: VennEndpoint,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    val vennSharedPreferences: VennSharedPreferences,
    val productStateMapper: ProductStateMapper,
    val userUtm: UtmQueryDataSource,
    val loyaltyRepository: LoyaltyRepository,
) : ViewModel() {
    /**
     * mutableState is the one holder of UI state; state and uiState are the same object exposed
     * read-only, so uiState.value read inside a method gives the latest update.
     */
    @JvmField val mutableState = MutableStateFlow(BasketActions())
    val state: StateFlow<BasketActions> = mutableState
    val uiState: StateFlow<BasketActions> = state

    /**
     * loyaltyPoints exposes the mutable LiveData itself, while loyaltySummary is the same object
     * typed read-only; values are posted from IO coroutines, so postValue is used rather than
     * setValue.
     */
    private val mutableLoyaltyPoints = MutableLiveData<LoyaltySummaryResponse?>()
    val loyaltyPoints = mutableLoyaltyPoints
    val loyaltySummary: LiveData<LoyaltySummaryResponse?> = mutableLoyaltyPoints

    /**
     * Both PostCheckoutState flags start false; pollingState is the same flow as loadingState and
     * changes only through updatePollingState.
     */
    private val mutableLoadingState = MutableStateFlow(PostCheckoutState(false, false))
    val loadingState = mutableLoadingState.asStateFlow()
    val pollingState = loadingState

    /**
     * MutableStateFlow.update may run transform more than once when updates race, so transform
     * should have no side effects.
     */
    fun updateState(transform: (BasketActions) -> BasketActions) = mutableState.update(transform)

    /** Each new basket message list is shown once, message by message. */
    val messages: Flow<String> = state.map { it.messages }.distinctUntilChanged().flatMapConcat { it.asFlow() }

    fun updatePollingState(transform: (PostCheckoutState) -> PostCheckoutState) = mutableLoadingState.update(transform)

    /**
     * Counts failed status requests in the current polling run; checkoutFetcher sets it to 0
     * before each run.
     */
    private var checkoutPollAttempts = 0
    /**
     * Written by every successful status poll; it stays false until a response carries a non-empty
     * completedAt.
     */
    var checkoutCompleted = false

    /**
     * observeBasket suspends for as long as it collects the repository's basket flow, so it gets
     * its own coroutine instead of holding up init.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            observeBasket()
        }
        // Loyalty points load only when loyalty info is configured and a customer is stored, with
        // loyaltyPoints.value checked as a further guard.
        if (vennConfig.infoConfig.loyaltyInfo != null &&
            vennSharedPreferences.customer != null &&
            loyaltyPoints.value == null
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                basketPointsLoader()
            }
        }
        loadRecommendedProducts()
        PreferenceStore.putString(vennSharedPreferences.preferences, "discountCode", null)
    }

    /**
     * Order matters: the basket is read for analytics and purchase history before clearBasket
     * empties it; the total comes from the current UI state, not from the repository.
     */
    fun onCheckoutCompleted(checkoutId: String?, orderId: String) {
        Timber.d("Checkout completed, emptying basket")

        val basketProducts = basketRepository.getBasketItems()
        val basketTotal = uiState.value.basketTotal

        analyticsRepository.trackPurchasedBasket(basketProducts, basketTotal, orderId, checkoutId)

        // Product ids go into a set, so several lines of one product count once in the purchase
        // history.
        shopifySharedPreferences.addToPurchaseHistory(
            basketRepository.getBasketItems().map { item -> item.productId }.toSet(),
        )
        basketRepository.clearBasket()
        // Only paymentState is reset here; the basket lines in state change when the basket
        // collector sees the cleared basket.
        mutableState.update { it.copy(paymentState = PaymentState.IDLE) }
    }

    /**
     * A product with more than one variation emits a one-shot event asking the UI to open the
     * variation selector. Otherwise the lowest-priced in-stock variation is added, and nothing
     * happens if product details or that variation are missing.
     */
    fun addProductToBasket(product: ProductState) {
        val availableVariations = product.variations

        // If no variation required select first available and add to basket
        // If variation is required display variation selection
        if (availableVariations.size > 1) {
            mutableState.update {
                it.copy(basketEvent = AddressCallback(ToVariationSelector(product.id)))
            }
        } else {
            product.product?.let { productDetails ->
                productDetails.lowestPricedVariationInStock?.variationId?.let { defaultVariationId ->
                    val selectedVariationSellingPlanId = product.basketQuantity.let { quantityState ->
                        if (quantityState is ProductQuantityState.Known) {
                            // The selling plan is carried over only when the basket quantity is
                            // Known; any other quantity state adds without one.
                            quantityState.sellingPlanId
                        } else {
                            null
                        }
                    }

                    basketRepository.addToBasket(
                        product = productDetails,
                        variationId = defaultVariationId,
                        selectedSellingPlanId = selectedVariationSellingPlanId,
                    )
                }
            }
        }
    }

    /**
     * Adds a recommended product only when the basket already has items; with an empty basket the
     * call does nothing beyond the preference write.
     */
    fun addRecommendedProduct(
        recommended: BasketRecommendedProduct,
        product: ProductState,
        variationId: String?,
    ) {
        // The "basketRecommendedProductRemoved" flag is set to false before any check, so it is
        // reset even when nothing ends up being added.
        PreferenceStore.putBoolean(vennSharedPreferences.preferences, "basketRecommendedProductRemoved", false)

        val basketProducts = basketRepository.getBasketItems()

        if (basketProducts.isNotEmpty()) {
            // If recommended product is already in basket do nothing
            if (basketProducts.any { item -> item.productId == recommended.productId }) return

            // If the product is in the limits dont add
            val productInBasketLimit = recommended.productInBasketLimit
            // The limit is checked against the basket line for product.id. Example: with a limit
            // of 2 and 2 already in the basket it returns without adding, and a missing line
            // counts as 0.
            val productInBasket = basketProducts.firstOrNull { item ->
                item.productId == product.id
            }

            val quantityInBasket = productInBasket?.quantity ?: 0
            if (productInBasketLimit != null && quantityInBasket >= productInBasketLimit) return

            // An explicit variationId skips the variation selector, adds that variation directly
            // and returns.
            if (variationId != null) {
                product.product?.let { productDetails ->
                    val selectedVariationSellingPlanId = product.basketQuantity.let {
                        if (it is ProductQuantityState.Known) {
                            it.sellingPlanId
                        } else {
                            null
                        }
                    }

                    basketRepository.addToBasket(
                        product = productDetails,
                        variationId = variationId,
                        selectedSellingPlanId = selectedVariationSellingPlanId,
                    )
                }

                return
            }

            // Without a variationId, this follows the same path as addProductToBasket.
            val availableVariations = product.variations

            // If no variation required select first available and add to basket
            // If variation is required display variation selection
            if (availableVariations.size > 1) {
                mutableState.update {
                    it.copy(basketEvent = AddressCallback(ToVariationSelector(product.id)))
                }
            } else {
                product.product?.let { productDetails ->
                    productDetails.lowestPricedVariationInStock?.variationId?.let { defaultVariationId ->
                        val selectedVariationSellingPlanId = product.basketQuantity.let {
                            if (it is ProductQuantityState.Known) {
                                it.sellingPlanId
                            } else {
                                null
                            }
                        }

                        basketRepository.addToBasket(
                            product = productDetails,
                            variationId = defaultVariationId,
                            selectedSellingPlanId = selectedVariationSellingPlanId,
                        )
                    }
                }
            }
        }
    }

    /**
     * Caps the requested quantity. A matching entry in recommendedLimits supplies
     * productInBasketLimit; otherwise the selected variation's maxQuantity is used, and with
     * neither the quantity passes unchanged. Example: a limit of 3 with a request of 5 stores 3.
     * The product's basketQuantity must be Known, since it is cast to that type.
     */
    fun updateProductQuantity(product: ProductState, quantity: Int) {
        val recommendedProductsLimits = uiState.value.recommendedLimits
        // The line is sent as a linked item when the product appears among the recommended limit
        // keys.
        val recommendedProduct =
            recommendedProductsLimits?.keys?.any { item -> item.productId == product.id } ?: false

        val maxQuantity = (
            recommendedProductsLimits?.keys?.firstOrNull { item ->
                item.productId == product.id
            }?.productInBasketLimit ?: product.variations.firstOrNull { variation ->
                variation.id == (product.basketQuantity as ProductQuantityState.Known).variationId
            }?.maxQuantity
            )

        val productQuantity = if (maxQuantity != null && quantity > maxQuantity) {
            maxQuantity
        } else {
            quantity
        }

        basketRepository.updateQuantity(
            productId = product.id,
            variationId = (product.basketQuantity as ProductQuantityState.Known).variationId,
            quantity = productQuantity,
            note = product.note,
            selectedSellingPlanId = (product.basketQuantity as ProductQuantityState.Known).sellingPlanId,
            linkedItem = recommendedProduct,
        )

        val basketProducts = basketRepository.getBasketItems()

        if (basketProducts.isEmpty() && basketProducts.all { item -> item.isLinkedItem }) {
            basketRepository.clearBasket()
            return
        }

        // Recommended products reload after each quantity change that doesn't return early.
        loadRecommendedProducts()
    }

    /**
     * Adds price times multiplier times quantity for each line whose quantity is Known and whose
     * selected variation is found, converting each line's result with toInt before summing.
     * Example: a sale variation priced 10 with discountedMultiplier 2 and quantity 3 adds 60; a
     * line without a matching variation adds nothing.
     */
    fun recalculateBasketPoints(tierPointMultipliers: TierPointMultipliers) {
        val basketProducts = uiState.value.basketItems
        var totalPoints = 0

        basketProducts.forEach { product ->
            val quantity = product.basketQuantity as? ProductQuantityState.Known

            if (quantity != null) {
                val selectedVariation = product.variations.firstOrNull { variation ->
                    variation.id == quantity.variationId
                }

                if (selectedVariation != null) {
                    val multiplier = if (selectedVariation.isOnSale) {
                        tierPointMultipliers.discountedMultiplier
                    } else {
                        tierPointMultipliers.nonDiscountedMultiplier
                    }

                    totalPoints += (selectedVariation.price * multiplier * quantity.quantity)
                        .toInt()
                }
            }
        }

        // totalEarnedPoints is replaced, not added to, so repeated calls don't accumulate.
        mutableState.update { it.copy(totalEarnedPoints = totalPoints) }
    }

    /**
     * paymentState becomes PROCESSING before the coroutine starts, so the UI sees it at once.
     */
    fun startCheckout() {
        mutableState.update { it.copy(paymentState = PaymentState.PROCESSING) }
        // The checkout is created and saved first, and its status is polled only after that.
        viewModelScope.launch(Dispatchers.IO) {
            checkoutPlacer()
            checkoutFetcher()
        }
    }

    /** The loyalty info tap reloads the customer's loyalty points. */
    fun onLoyaltyInfoClicked() {
        // Runs whether or not loyalty info is configured, unlike the check in init.
        viewModelScope.launch(Dispatchers.IO) {
            basketPointsLoader()
        }
    }

    fun toggleSummaryVisibility() {
        mutableState.update {
            it.copy(checkboxState = !uiState.value.checkboxState)
        }
    }

    fun onAddToWishlistClicked(product: ProductState) {
        viewModelScope.launch(Dispatchers.IO) {
            // Hands this view model and the product to RefreshProductCoroutine and invokes it on
            // an IO coroutine.
            RefreshProductCoroutine(this@CheckoutViewModel, product)()
        }
    }

    /** Reloads every basket product and the recommended products. */
    fun refreshBasket() {
        // Each product refresh runs in its own coroutine, so results can arrive in any order; each
        // replaces only its matching line.
        uiState.value.basketItems.forEach { refreshProduct(it) }
        loadRecommendedProducts()
    }

    /** Takes the product's line out of the basket. */
    fun onRemoveItemClicked(context: Context, product: ProductState) = updateProductQuantity(product, 0)

    fun refreshProduct(product: ProductState) {
        viewModelScope.launch(Dispatchers.IO) {
            singleProductUpdater(product)
        }
    }

    /**
     * Gathers the single basketRecommendedProduct and the basketRecommendedProducts list from the
     * basket theme into one list. The theme is looked up once for each, and the updater starts
     * only when the combined list has entries.
     */
    fun loadRecommendedProducts() {
        val product = VennStyles.getTheme(
            vennConfig.themeConfig.basketTheme,
            vennConfig.infoConfig,
            ScreenConfigurations.Basket,
        ).theme?.basketRecommendedProduct
        val products = VennStyles.getTheme(
            vennConfig.themeConfig.basketTheme,
            vennConfig.infoConfig,
            ScreenConfigurations.Basket,
        ).theme?.basketRecommendedProducts

        val recommendedProducts = buildList {
            if (product != null) add(product)
            if (products != null) addAll(products)
        }

        if (recommendedProducts.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                recommendedProductsUpdater(recommendedProducts)
            }
        }
    }

    /**
     * Records the initiated checkout with the repository's items and the current total, then
     * starts the checkout.
     */
    fun trackBeginCheckout() {
        val basketProducts = basketRepository.getBasketItems()
        val basketTotal = uiState.value.basketTotal

        analyticsRepository.trackInitiatedCheckout(basketProducts, basketTotal)

        Timber.d("WEB CHECKOUT")

        startCheckout()
    }

    /**
     * On each basket emission, looks up the products by id and pairs each item with its product,
     * dropping items whose product wasn't returned. It then rebuilds the total, lines, messages
     * and checkboxState, with an empty upsell list; isLoading becomes false after the first
     * emission.
     */
    private suspend fun observeBasket() {
        basketRepository.observeBasketItems().collect { basketItems ->
            val products = productsRepository.getProductsByIds(basketItems.map { it.productId })
            val basketProducts = basketItems.mapNotNull { item -> products.firstOrNull { it.id == item.productId }?.let { it to item } }
            val built = cartDependencies.buildBasketState(basketProducts, emptyList(), wishlistRepository.getWishlistItems())
            mutableState.update { current ->
                current.copy(isLoading = false, basketTotal = built.basketTotal, basketItems = built.basketItems, messages = built.messages, checkboxState = built.checkboxState)
            }
        }
    }

    /**
     * Any result that isn't AuthEventSuccess posts null, clearing an earlier summary.
     */
    private suspend fun basketPointsLoader() {
        loyaltyRepository.fetchLoyaltySummary().collect { result ->
            mutableLoyaltyPoints.postValue((result as? AuthEventSuccess)?.data)
        }
    }

    /**
     * Uses only the first emission of the product flow; a failed or null result leaves state
     * unchanged. Only lines whose id matches the product are replaced.
     */
    private suspend fun singleProductUpdater(product: ProductState) {
        val productDetails = productDetailsRepository.fetchProductFlow(product.id).first().getOrNull() ?: return
        val updatedProduct = productStateMapper.buildProductState(productDetails)

        mutableState.update { current ->
            current.copy(
                basketItems = current.basketItems.map { item ->
                    if (item.id == updatedProduct.id) updatedProduct else item
                },
            )
        }
    }

    /**
     * Each recommended entry is mapped to its productInBasketLimit, which may be null. Every
     * upsell emission writes upsellProducts together with these limits.
     */
    private suspend fun recommendedProductsUpdater(products: List<BasketRecommendedProduct>) {
        val productsWithLimits = products.associateWith { recommendedProduct ->
            recommendedProduct.productInBasketLimit
        }

        launchUpsellFlow().collect { upsellProducts ->
            mutableState.update { uiStateInfo ->
                uiStateInfo.copy(
                    upsellProducts = upsellProducts,
                    recommendedLimits = productsWithLimits,
                )
            }
        }
    }

    /**
     * A configured upsell category takes priority over the recommendation type. Only BEST_SELLERS
     * yields products; any other type, or no setting, emits one empty list.
     */
    private fun launchUpsellFlow(): Flow<List<ProductState>> {
        return if (vennConfig.infoConfig.basketUpsellCategoryId != null) {
            productsRepository.load(
                CategoryOpen(
                    Category(vennConfig.infoConfig.basketUpsellCategoryId.orEmpty()),
                ),
            ).map { products -> products.map { productStateMapper.buildProductState(it) } }
        } else if (vennConfig.infoConfig.basketUpsellRecommendationType != null) {
            when (vennConfig.infoConfig.basketUpsellRecommendationType) {
                RecommendationTypes.BEST_SELLERS -> productsRepository.getProducts(BestSellersQuery).map { products -> products.map { productStateMapper.buildProductState(it) } }
                else -> flowOf(emptyList())
            }
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * With no stored checkout id, polling doesn't start. Polls repeat until one reports completion
     * or pollCheckoutStatus rethrows, which is logged and ends polling. Example: four failures
     * followed by a completed response end normally, while a fifth failure ends with the log.
     */
    private suspend fun checkoutFetcher() {
        val checkoutId = shopifySharedPreferences.checkoutId() ?: return
        checkoutPollAttempts = 0

        try {
            while (!pollCheckoutStatus(checkoutId)) {
                delay(1000)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Checkout status polling stopped")
        }
    }

    // Returns whether the checkout has completed; a failed request counts as false
    // until the fifth failure, which is rethrown.
    suspend fun pollCheckoutStatus(checkoutId: String): Boolean {
        try {
            Timber.d("CHECKOUT STATUS WORKER POLLING")
            val response = vennEndpoint.api.getCheckout(checkoutId)
            val completedAt = response.completedAt
            // A null or empty completedAt counts as still open.
            checkoutCompleted = completedAt != null && completedAt.isNotEmpty()
            return checkoutCompleted
        } catch (exception: Exception) {
            // The counter is reset each time polling starts; only the failure that brings the
            // total to exactly 5 is rethrown.
            if (++checkoutPollAttempts == 5) {
                throw exception
            }
        }

        return false
    }

    /**
     * Invokes CheckoutTypeLoader with this view model and suspends until it returns.
     */
    private suspend fun checkoutPlacer() {
        CheckoutTypeLoader(this)()
    }
}
