/*
 * Holds the tabs screen state by merging the basket and wishlist item streams into counter labels
 * and recording the selected tab. The counters are recomputed each time either source emits.
 * Because combine waits for a value from each source, nothing is updated until both have emitted
 * at least once.
 */
package app.basket3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import basket.BasketRepository
import config.VennConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.collect.WishlistRepository

class TabsViewModel(
    val vennConfig: VennConfig,
    private val wishlistRepository: WishlistRepository,
    private val basketRepository: BasketRepository,
) : ViewModel() {
    /**
     * The state starts with no selected tab and empty counters, and stays that way until both
     * streams have produced a value.
     */
    val state = MutableStateFlow(value = ViewState(selectedTab = null, basketCounter = "", wishlistCounter = ""))

    val uiState: StateFlow<ViewState> = state

    init {
        viewModelScope.launch {
            val combined =
                combine(basketRepository.asFlow(), wishlistRepository.wishlistItemsFlow.asFlow()) { basketItems, wishItems ->
                    basketItems to wishItems
                }

            combined.collectLatest { (basketItems, wishItems) ->
                val wishlistEnabled = vennConfig.getInfoConfig().userConfig.wishListConfig.isEnabled
                // The wishlist label is blank when the feature is disabled or the list is empty.
                // For example, three items with the feature enabled give "3".
                val wishlistLabel =
                    if (wishlistEnabled && wishItems.isNotEmpty()) {
                        wishItems.size.toString()
                    } else {
                        ""
                    }
                state.update { current ->
                    current.copy(basketCounter = basketItems.size.toString(), wishlistCounter = wishlistLabel)
                }
            }
        }
    }

    fun selectTab(index: Int) {
        // The index must lie within SelectedTab.entries; an out-of-range value throws
        // IndexOutOfBoundsException.
        state.update { it.copy(selectedTab = SelectedTab.entries[index]) }
    }

    fun setSelectedTab(tab: SelectedTab) = selectTab(tab.ordinal)
}
