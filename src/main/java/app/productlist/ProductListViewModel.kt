package app.productlist

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.categories.CategoryRepository
import app.flow.internal.ProductPagingRepository
import app.paging.PagedProductsRepository
import app.paging.PagingRequest
import app.productcard.BrandKey
import app.productcard.CategoryOpen
import app.productcard.CategoryRef
import app.productcard.NoBrandItem
import app.productcard.NoBrandKey
import app.productcard.ProductListFragmentOptions
import app.productcard.ProductListItem
import app.productcard.ProductStateMapper
import app.productcard.SearchOpen
import app.productcard.SearchRequest
import app.sorting.FilterRepository
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.ProductCardOrientation
import config.VennConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account.AccountStateHolder
import preferences.VennSharedPreferences
import app.ui.theme.ApiClient
import timber.log.Timber
import app.flow.collect.WishlistRepository

class ProductListViewModel internal constructor(
    val vennConfig: VennConfig,
    val resourceProvider: ApiClient,
    val media3Cache: AccountStateHolder,
    val productStateMapper: ProductStateMapper,
    val basketRepository: BasketRepository,
    val wishlistRepository: WishlistRepository,
    internal val filterOptionsService: FilterRepository,
    val pagedProductsHelpers: PagedProductsRepository,
    val productsRepository: ProductPagingRepository,
    val vennSharedPreferences: VennSharedPreferences,
    val categoriesRepository: CategoryRepository,
    val analyticsRepository: AnalyticsTracker
) : ViewModel() {

    /**
     * Starts in a loading state with no products, currency or content until a load fills them in.
     */
    val initialState: MutableStateFlow<ViewState> = MutableStateFlow<ViewState>(
        ViewState(
            isLoading = true,
            title = "",
            category = null,
            orientation = ProductCardOrientation.VERTICAL,
            hasFiltersApplied = false,
            filterCount = 0,
            relatedCategories = emptyList(),
            chosenCustomColumnSize = null,
            featuredContent = null,
            editorialContent = null,
            searchContent = null,
            basketTotalCount = null,
            editorialPagination = null
        )
    )

    val stateFlow: StateFlow<ViewState> = initialState

    val searchState: MutableStateFlow<PagingData<Any>> =
        MutableStateFlow<PagingData<Any>>(PagingData.empty())

    /**
     * Two coroutines run side by side: one mirrors search counts into the state, the other loads
     * pages.
     */
    fun launchPageLoad(request: PagingRequest) {
        viewModelScope.launch {
            ApplySearchUpdate(request, this@ProductListViewModel).invoke()
        }

        // launch returns without running the body, so this catch sees only failures to start the
        // job, not errors inside it.
        try {
            viewModelScope.launch {
                ProductPagingLoader(this@ProductListViewModel, request).invoke()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private var purposeStarted = false

    /**
     * Starts the loads of the list's purpose ([handlePurpose]) once for this view model: the list's
     * view is drawn again when the list comes back from the back stack (after the filter page), and
     * starting them again would publish the category's default filters over the ones applied.
     */
    fun launchPageLoad(options: ProductListFragmentOptions) {
        if (purposeStarted) return
        purposeStarted = true
        handlePurpose(options.purpose)
    }

    /**
     * A blank handle in the fetched category means only its id is used, leaving the other fields
     * at their defaults.
     */
    suspend fun resolveCategory(purpose: ProductListItem): BrandKey {
        return when (purpose) {
            is SearchRequest -> SearchOpen(purpose.searchQuery)
            is CategoryRef -> {
                val categoryId = purpose.categoryId
                if (categoryId == null) {
                    val categories = categoriesRepository.fetchCategory(
                        purpose.categoryHandle
                    )
                    if (categories.handle.isNotEmpty())
                        CategoryOpen(categories)
                    else CategoryOpen(Category(categories.id))
                } else {
                    val categories = categoriesRepository.fetchFirstCategory(
                        categoryId
                    )
                    if (categories.handle.isNotEmpty())
                        CategoryOpen(categories)
                    else CategoryOpen(Category(categoryId))
                }
            }
            is NoBrandItem -> NoBrandKey
        }

    }

    /**
     * Filter loading and collection loading run at the same time on the IO dispatcher; neither
     * waits for the other.
     */
    fun handlePurpose(purpose: ProductListItem) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                HandleFilterPurpose(this@ProductListViewModel, purpose).invoke()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }

        try {
            viewModelScope.launch(Dispatchers.IO) {
                CollectionLoader(this@ProductListViewModel, purpose).invoke()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * The filter caches belong to this screen, so they are cleared with the view model to stop
     * stale filters reaching the next one.
     */
    override fun onCleared() {
        super.onCleared()
        filterOptionsService.filterGroupCache.clear()
        filterOptionsService.filterFlows.clear()
    }

    /**
     * The editorial list's "View More" button: the whole list shows from now on, without the
     * button.
     */
    fun onLoadMoreClicked() {
        initialState.update {
            it.copy(editorialPagination = it.editorialPagination?.copy(enablePaginationButton = false))
        }
    }

    /**
     * Sets the basket quantity of [product]'s variation in the basket (its first variation when the
     * basket has none of it); 0 removes the line.
     */
    fun onQuantityUpdated(product: ProductState, quantity: Int) {
        val variationId = (product.basketQuantity as? ProductQuantityState.Known)?.variationId
            ?: product.variations.firstOrNull()?.id ?: return
        basketRepository.updateQuantity(product.id, variationId, quantity)
    }

    /** Switches the cards between the vertical (grid) and horizontal (list) layout. */
    fun toggleOrientation() {
        initialState.update {
            it.copy(orientation = if (it.orientation == ProductCardOrientation.VERTICAL) ProductCardOrientation.HORIZONTAL else ProductCardOrientation.VERTICAL)
        }
    }

    /** Keeps the state's basket count at [count]. */
    fun onBasketCountChanged(count: Int) {
        initialState.update { it.copy(basketTotalCount = count) }
    }

    /** Keeps the state's basket count on the basket's total quantity, as the basket changes. */
    fun basketProductsCount() {
        viewModelScope.launch {
            basketRepository.asFlow().collectLatest { items ->
                initialState.update { it.copy(basketTotalCount = items.sumOf { item -> item.quantity }) }
            }
        }
    }

    /**
     * Moves to the next of the theme's custom column sizes (after the last, back to the first) and
     * keeps its column count under "plpColumnSize", where the product lists read it.
     */
    fun changeCustomColumnSize() {
        val sizes = vennConfig.themeConfig.productListTheme?.customColumnSizeButtons.orEmpty()
        if (sizes.isEmpty()) return
        // No choice yet means the first size is showing (as the product lists read it).
        val current = sizes.indexOf(initialState.value.chosenCustomColumnSize).coerceAtLeast(0)
        val next = sizes[(current + 1) % sizes.size]
        next.columns?.let { vennSharedPreferences.preferences.edit().putInt("plpColumnSize", it).apply() }
        initialState.update { it.copy(chosenCustomColumnSize = next) }
    }
}
