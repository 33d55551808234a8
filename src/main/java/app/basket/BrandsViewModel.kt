/*
 * Holds the brands screen state in a StateFlow and fills it from the favourite brands repository.
 * At construction one loader starts, combining one or two category menu flows with the favourites
 * flow. Each combined emission rebuilds the main and featured brand lists with their favourite
 * flags through updateMenuState, then clears isLoading. Toggling a bookmark writes the favourites
 * flow, so the running combine rebuilds the lists. Basket count and favourites are copied into the
 * state only when updateFavouritesAndBasketCount is called.
 */
package app.basket

import app.async.FavouriteBrandsRepository
import basket.BasketRepository
import app.di.ConfigManager
import preferences.VennSharedPreferences
import app.result.AuthEventSuccess
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.api.brands.CategoryMenu
import com.dorravex.model.api.brands.CategoryMenuItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

@HiltViewModel
class BrandsViewModel @Inject constructor(
    val vennConfig: ConfigManager,
    val vennSharedPreferences: VennSharedPreferences,
    val brandsRepository: FavouriteBrandsRepository,
    val basketRepository: BasketRepository,
) : ViewModel() {

    /**
     * The state starts out loading, with empty lists and a zero basket count, until the first
     * combined emission replaces it.
     */
    internal val _state = MutableStateFlow(
        BrandsViewState(
            isLoading = true,
            mainBrands = emptyList(),
            featuredBrands = emptyList(),
            favorites = emptyList(),
            cartQuantity = 0,
        )
    )
    val state: StateFlow<BrandsViewState> = _state.asStateFlow()

    init {
        _state.update { it.copy(isLoading = true) }
        // Both loaders collect without end and write the same mainBrands and featuredBrands
        // fields, so one runs: the brands config's main and featured menus, else the brand menu.
        if (vennConfig.getInfoConfig().brandsConfig != null) viewModelScope.launch { loadMenus() }
        else viewModelScope.launch(Dispatchers.IO) { loadFeaturedBrands() }
    }

    suspend fun loadMenus() {
        // The !! holds only because init launches this method after finding brandsConfig non-null.
        // A missing handle is passed on as an empty string rather than skipped.
        val mainMenu = brandsRepository.loadCategoryMenu(vennConfig.getInfoConfig().brandsConfig!!.mainMenuHandle ?: "")
        val featuredMenu = brandsRepository.loadCategoryMenu(vennConfig.getInfoConfig().brandsConfig!!.featuredMenuHandle ?: "")
        // combine emits nothing until all three flows have emitted once. After that it reruns on
        // any change, so a favourites update redraws the lists with the latest menus.
        combine(mainMenu, featuredMenu, brandsRepository.favourites) { menuResult, featuredResult, favouritesResult ->
            if (menuResult is AuthEventSuccess) {
                val brands = menuResult.data as CategoryMenu?
                if (brands != null) {
                    // A failed or null featured menu gives null here, which updateMenuState turns
                    // into an empty list, while the main brands still show.
                    val featured = if (featuredResult is AuthEventSuccess) featuredResult.data as CategoryMenu? else null
                    updateMenuState(brands.parents, featured?.parents, favouritesResult)
                }
            }
            // Loading ends on every emission, failed ones included, and a failed menu leaves the
            // previous lists as they were.
            _state.update { it.copy(isLoading = false) }
        }.collect()
    }

    suspend fun loadFeaturedBrands() {
        val brandMenu = brandsRepository.loadCategoryMenu(vennConfig.getInfoConfig().brandMenuHandle)
        combine(brandMenu, brandsRepository.favourites) { menuResult, favouritesResult ->
            if (menuResult is AuthEventSuccess) {
                val brands = menuResult.data as CategoryMenu?
                if (brands != null) {
                    updateMenuState(brands.parents, emptyList(), favouritesResult)
                }
            }
            _state.update { it.copy(isLoading = false) }
        }.collect()
    }

    fun updateMenuState(
        brands: List<CategoryMenuItem>,
        featuredBrands: List<CategoryMenuItem>?,
        favorites: List<BrandItem>,
    ) {
        // Main brands are sorted by title, while featured brands keep menu order. Favourite flags
        // match by id: with favourites holding ids 2 and 5, menu items 1, 2 and 3 get false, true
        // and false.
        val mainBrands = brands.sortedBy { it.title }.map { brand: CategoryMenuItem ->
            BrandItem(
                brand.id,
                brand.title,
                brand.image,
                brand.parentId,
                isFavourite(brand, favorites),
            )
        }
        val featured = featuredBrands.orEmpty().map { brand: CategoryMenuItem ->
            BrandItem(
                brand.id,
                brand.title,
                brand.image,
                brand.parentId,
                isFavourite(brand, favorites),
            )
        }
        _state.update { state ->
            state.copy(
                mainBrands = mainBrands,
                featuredBrands = featured,
                favorites = favorites,
            )
        }
    }

    /**
     * Adds [brand] to the stored favourites, or removes it when it is one already; the favourites
     * flow then rebuilds the brand lists' favourite flags.
     */
    fun onAddToBookmarkClicked(brand: BrandItem) {
        // A copy is taken so the list held by the flow is not changed in place before the new
        // value is set.
        val favourites = ArrayList(brandsRepository.favourites.value)
        // removeAll returns true when any entry with this id was dropped. Example: with favourites
        // A(1) and B(4), clicking id 4 leaves [A], and clicking id 7 gives [A, B, C(7, isFavourite
        // true)].
        if (!favourites.removeAll { it.id == brand.id }) favourites.add(brand.copy(isFavourite = true))
        brandsRepository.saveFavourites(favourites)
        // The list is saved first, then set on the flow, and setting the flow makes the running
        // loader recompute every brand's flag.
        brandsRepository.favourites.value = favourites
    }

    /** Takes the stored favourites and the basket's line count into the state. */
    fun updateFavouritesAndBasketCount() {
        _state.update { it.copy(favorites = brandsRepository.favourites.value, cartQuantity = basketRepository.getItems().size) }
    }

    private fun isFavourite(
        brand: CategoryMenuItem,
        favorites: List<BrandItem>,
    ): Boolean {
        // Only ids are compared, so a stale title or image in a stored favourite does not affect
        // the flag.
        return favorites.any { it.id == brand.id }
    }
}
