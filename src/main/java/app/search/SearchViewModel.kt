/*
 * Keeps the search screen's state in one StateFlow and updates it from user actions, remote
 * config, the basket and the wishlist. Construction runs an empty query and starts two collectors
 * that keep the basket count and wishlist items current. applySearchQuery cancels any earlier
 * search, stores the query and, when smart search is on, calls the endpoint on the IO dispatcher,
 * then stores the result and reports success or failure to analytics. The other methods turn taps
 * into state copies or hand them to the wishlist and basket repositories, and every write goes
 * through update.
 */
package app.search

import app.analytics.AnalyticsTracker
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import basket.BasketRepository
import com.dorravex.model.api.Category
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductState
import config.VennConfig
import app.network.VennEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.VennSharedPreferences
import app.coroutine.state.UserPreferences
import app.flow.collect.WishlistRepository
import app.util.event.AddressCallback
import com.dorravex.model.shared.product.ProductQuantityState

class SearchViewModel(
    val vennConfig: VennConfig,
    private val vennEndpoint: VennEndpoint,
    private val wishlistRepository: WishlistRepository,
    val basketRepository: BasketRepository,
    private val vennSharedPreferences: VennSharedPreferences,
    private val analytics: AnalyticsTracker,
    val imagePreferenceContext: ImagePreferenceContext
) : ViewModel() {

    /**
     * The first state starts as loading, with selectedTabIndex -1 until selectCategory sets a real
     * tab index.
     */
    private val _uiState = MutableStateFlow(
        ViewState(
            isLoading = true,
            searchQuery = TextFieldValue(""),
            onlySearchResults = false,
            navigateToBrands = null,
            isSmartSearch = false,
            isSearchBarFocused = false,
            selectedCategory = null,
            selectedTabIndex = -1,
            categories = listOf(),
            nested = true,
            smartSearchResult = null,
            basketTotalCount = 0,
            wishlistItems = listOf(),
            searchPlaceholder = "",
            chosenCustomColumnSize = null,
            navigateToSubCategory = null,
            navigateToPLP = null,
        )
    )
    /**
     * Read-only view of the same flow, so collectors see each update made through _uiState.
     */
    val uiStateFlow = _uiState as StateFlow<ViewState>

    /** The screen state itself, for the Java frames that update it (basket count, wishlist, category taps). */
    @JvmField
    val mutableUiState = _uiState

    /**
     * Holds the running search so that a newer query can cancel it.
     */
    private var searchJob: Job? = null

    init {
        // Runs once at construction, so the column size is loaded and, when smart search is on, a
        // search for an empty string is made.
        applySearchQuery(TextFieldValue(""))

        viewModelScope.launch {
            // asFlow turns the basket's LiveData into a flow, and collectLatest sums item
            // quantities; for example, lines with quantities 2 and 3 give a basketTotalCount of 5.
            basketRepository.asFlow().collectLatest { items ->
                val totalCount = items.sumOf { it.quantity }
                _uiState.update { it.copy(basketTotalCount = totalCount) }
            }
        }

        viewModelScope.launch {
            // Each wishlist emission replaces the stored list as a whole.
            wishlistRepository.wishlistItemsFlow.asFlow().collectLatest { wishlistItems ->
                _uiState.update { it.copy(wishlistItems = wishlistItems) }
            }
        }
    }

    fun selectCategory(selectedTab: Category, categories: List<Category>, tabIndex: Int) {

        val discoverImagePreferences =
            vennConfig.getInfoConfig().discoverImagePreferences
        // Uses the alt text of the image preference whose index equals the tab index; a missing
        // list or no match gives null.
        val altTextOfPreferredImages =
            discoverImagePreferences?.find { it.index == tabIndex }?.altText

        // The shared context is overwritten even with null, so a tab without a matching preference
        // clears any earlier alt text.
        imagePreferenceContext.altTextOfPreferredImages = altTextOfPreferredImages

        _uiState.update {
            it.copy(
                selectedCategory = selectedTab,
                categories = categories,
                selectedTabIndex = tabIndex
            )
        }
    }


    fun applySearchQuery(query: TextFieldValue) {
        // Runs only when custom column sizes are enabled; otherwise chosenCustomColumnSize keeps
        // its current value.
        if (vennConfig.getThemeConfig().productListTheme?.navigationBar?.isCustomColumnSizeEnabled == true) {
            // The cast requires the preferences object to be a UserPreferences; any other type
            // throws ClassCastException.
            val pref = (vennSharedPreferences as UserPreferences).preferences
            val size = pref.getInt("plpColumnSize", -1)
            // With no saved size (-1) the first configured button is chosen; otherwise the button
            // whose columns match, for example saved 3 picks the button with columns == 3, or null
            // if none matches.
            val column =
                if (size == -1) vennConfig.getThemeConfig().productListTheme?.customColumnSizeButtons?.get(
                    0
                ) else vennConfig.getThemeConfig()
                    .productListTheme?.customColumnSizeButtons?.find { it.columns == size }
            _uiState.update {
                it.copy(
                    chosenCustomColumnSize = column
                )
            }
        }

        // Cancelling before relaunching means a slow earlier search cannot write its result over a
        // newer query's state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // The endpoint and analytics get the lowercased text, while the state keeps the
            // original TextFieldValue with its selection.
            val q = query.text.lowercase()
            _uiState.update { it.copy(searchQuery = query) }
            // With smart search off, only the query is stored and isLoading is left as it was.
            if (vennConfig.getInfoConfig().shopSmartSearch.not()) return@launch
            _uiState.update { it.copy(isLoading = true) }
            try {
                // Make an API call to get the search results based on the query
                val result = vennEndpoint.smartSearch(q) ?: run {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        smartSearchResult = result
                    )
                }
                // An empty result list is reported as a failed search and any other result as a
                // search, both with the lowercased query.
                if (result.returnSearchResult().isEmpty()) {
                    analytics.trackSearchFailed(q)
                } else {
                    analytics.trackSearch(q)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Applies [transform] to the screen state. */
    fun updateUIState(transform: (ViewState) -> ViewState) {
        // MutableStateFlow.update may run transform more than once under contention, so transform
        // should only derive from its argument.
        _uiState.update(transform)
    }

    fun updateSmartSearchState(state: Boolean) {
        // Does nothing when smart search is disabled; otherwise the smart-search flag and
        // search-bar focus always change together.
        if (vennConfig.getInfoConfig().shopSmartSearch.not()) return
        _uiState.update {
            it.copy(
                isSmartSearch = state,
                isSearchBarFocused = state
            )
        }
    }

    fun loadProductVariant(productState: ProductState) {
        viewModelScope.launch {
            val productId = productState.id
            // The first variation is the default; with no variations, null is passed as the
            // variant id.
            val defaultVariantId = productState.variations.firstOrNull()?.id
            wishlistRepository.toggleBookmark(productId, defaultVariantId)
        }
    }

    /**
     * A shop list category was tapped: one with subcategories opens them, any other its product
     * list (each as a one-shot event in the state).
     */
    fun onItemClicked(category: Category) {
        _uiState.update {
            if (category.children.isNotEmpty()) it.copy(navigateToSubCategory = AddressCallback(category))
            else it.copy(navigateToPLP = AddressCallback(category))
        }
    }

    /**
     * Sets the basket quantity of [product]'s variation in the basket (its first variation when the
     * basket has none of it); 0 removes the line.
     */
    fun onQuantityUpdated(product: ProductState, quantity: Int) {
        // Any basketQuantity other than Known falls back to the first variation; a product with
        // neither returns without touching the basket.
        val variationId = (product.basketQuantity as? ProductQuantityState.Known)?.variationId
            ?: product.variations.firstOrNull()?.id ?: return
        basketRepository.updateQuantity(product.id, variationId, quantity)
    }
}
