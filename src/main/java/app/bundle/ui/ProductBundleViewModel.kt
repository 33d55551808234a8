/*
 * Holds the state for filling a fixed number of bundle slots with products and choosing the basket
 * button's action. `state` holds the whole screen as one `BundleViewState`, shown read-only as
 * `uiState`, while `events` carries one-off events shown as `eventStream`. `chosenItems` maps each
 * slot index to its item, or null while empty, and `selectedBox` is the slot being edited. Each
 * mutator that touches slots or the selection then calls `updateActionState`, so the button always
 * reflects the latest slots. `allBundleItems` is filled by `handleBundleResponse` and is the
 * source that `filterItems` narrows into `colorList`.
 */
package app.bundle.ui

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import app.flow.internal.ProductLookup
import app.productcard.ProductStateMapper
import app.productpage.PdpState
import app.storefront.LayoutDataLoader
import app.flow.collect.WishlistRepository
import com.dorravex.model.api.product.ProductBundleItemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the product bundle selector screen.
 */
class ProductBundleViewModel(

    // -------------------------------------------------------------------------
    // Dependencies
    // -------------------------------------------------------------------------

    internal val productDetailsRepository: ProductLookup,
    internal val productStateMapper:       ProductStateMapper,
    internal val wishlistRepository:       WishlistRepository,
    internal val pageService:              LayoutDataLoader,
    internal val basketRepository:         BasketRepository,

    ) : ViewModel() {

    // -------------------------------------------------------------------------
    // Internal mutable state
    // Source of truth for all items; [BundleViewState.colorList] is a filtered view of this.
    // -------------------------------------------------------------------------

    internal var allBundleItems: List<ProductBundleItemState> = emptyList()

    // -------------------------------------------------------------------------
    // Public observable state
    // -------------------------------------------------------------------------

    internal val state = MutableStateFlow(
        BundleViewState(
            isLoading       = true,
            colorList       = allBundleItems,
            chosenItems     = emptyMap(),
            selectedBox     = 0,
            selectedColor   = null,
            searchInput     = "",
            buttonBehavior  = ButtonBehavior.SELECT_COLOR,
            searchIsActive  = false,
            pdpState        = PdpState(),
        )
    )

    val uiState: StateFlow<BundleViewState> = state.asStateFlow()

    val events = MutableSharedFlow<BundleEvent>()

    val eventStream: Flow<BundleEvent> = events

    // -------------------------------------------------------------------------
    // State update helpers
    // -------------------------------------------------------------------------

    fun updateActionState() = state.update { current ->
        val hasEmptySlot = current.chosenItems.any { it.value == null }
        // The order of the cases matters: a full set of slots wins over a selected colour. For
        // example, `{0: item, 1: null}` with no selected colour gives SELECT_COLOR, and `{0: item,
        // 1: item}` gives ADD_CART. An empty `chosenItems` map also gives ADD_CART, because `any`
        // on an empty map is false.
        val behavior = when {
            !hasEmptySlot          -> ButtonBehavior.ADD_CART
            current.selectedColor != null -> ButtonBehavior.CHOOSE_COLOR
            else                   -> ButtonBehavior.SELECT_COLOR
        }
        current.copy(buttonBehavior = behavior)
    }

    fun selectNextEmptySlot() {
        state.update { current ->
            val nextOpen = current.chosenItems.filter { it.value == null }
            // `first()` takes the first empty slot in the map's iteration order and throws
            // NoSuchElementException when no slot is empty.
            current.copy(
                selectedBox   = nextOpen.keys.first(),
                selectedColor = null,
            )
        }
        // This runs after the update so the button sees the new slot and the cleared colour.
        updateActionState()
    }

    fun setSearchOpen(open: Boolean) {
        state.update { it.copy(searchIsActive = open) }
        // Opening or closing search always clears the query and restores the full item list.
        filterItems("")
    }

    fun filterItems(query: String) {
        state.update { current ->
            current.copy(
                searchInput = query,
                colorList   = if (query.isNotEmpty()) {
                    // This is a case-insensitive substring match on the name, so the query "red"
                    // matches "Dark Red".
                    allBundleItems.filter { it.name.contains(query, ignoreCase = true) }
                } else {
                    allBundleItems
                },
            )
        }
    }

    fun assignItem(item: ProductBundleItemState?) {
        state.update { current ->
            val updated = current.chosenItems.toMutableMap()
            // The item, or null, goes into whichever slot is currently selected; the selection
            // itself does not move.
            updated[current.selectedBox] = item
            current.copy(chosenItems = updated, selectedColor = item)
        }
        updateActionState()
    }

    /** Selects a box; its chosen item, if any, shows as the selected colour. */
    fun setSelectedBox(index: Int) {
        state.update { current ->
            current.copy(selectedBox = index, selectedColor = current.chosenItems[index])
        }
        updateActionState()
    }

    /** Empties a box and selects it, so the next colour picked goes into it. */
    fun removeSelectedColor(index: Int) {
        state.update { current ->
            val updated = current.chosenItems.toMutableMap()
            // The key is kept with a null value so the slot still counts as empty for
            // `updateActionState` and `selectNextEmptySlot`.
            updated[index] = null
            current.copy(chosenItems = updated, selectedBox = index, selectedColor = null)
        }
        updateActionState()
    }
}
