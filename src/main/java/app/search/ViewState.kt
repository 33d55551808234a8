/*
 * Defines the immutable search screen state and a static copy helper that Java code can call. The
 * helper takes explicit values for the fields it covers plus a bit mask, and it rebuilds a state
 * from them.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue
import com.dorravex.model.api.Category
import com.dorravex.model.api.SmartSearchDataResponse
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import app.util.event.AddressCallback

/**
 * Changes are made by copy, and StateFlow emits only when the new instance is not equal to the old
 * one, so an update that changes nothing sends no new state.
 */
data class ViewState(
    val isLoading: Boolean,
    val selectedCategory: Category?,
    val categories: List<Category>,
    val selectedTabIndex: Int,
    val nested: Boolean,
    val isSmartSearch: Boolean,
    val smartSearchResult: SmartSearchDataResponse?,
    val searchQuery: TextFieldValue,
    val onlySearchResults: Boolean,
    val isSearchBarFocused: Boolean,
    val basketTotalCount: Int,
    val wishlistItems: List<Any>,
    val searchPlaceholder: String,
    val chosenCustomColumnSize: CustomColumnSizeButtonTheme?,
    val navigateToSubCategory: AddressCallback<*>?,
    val navigateToBrands: AddressCallback<*>?,
    val navigateToPLP: AddressCallback<*>?
)
{
    companion object {
        /**
         * copy() with defaults as the Java search frames call it (the compiler's own copy$default
         * is synthetic, which javac does not see): every field but isSearchBarFocused, which is
         * kept, then the mask of the fields (numbered as declared) that keep their value.
         */
        @JvmStatic
        @Suppress("FunctionName")
        fun `copy$default`(
            state: ViewState,
            isLoading: Boolean,
            selectedCategory: Category?,
            categories: List<Category>?,
            selectedTabIndex: Int,
            nested: Boolean,
            isSmartSearch: Boolean,
            smartSearchResult: SmartSearchDataResponse?,
            searchQuery: TextFieldValue?,
            onlySearchResults: Boolean,
            basketTotalCount: Int,
            wishlistItems: List<Any>?,
            searchPlaceholder: String?,
            chosenCustomColumnSize: CustomColumnSizeButtonTheme?,
            navigateToSubCategory: AddressCallback<*>?,
            navigateToBrands: AddressCallback<*>?,
            navigateToPLP: AddressCallback<*>?,
            mask: Int,
        ): ViewState {
            // keeps(n) tests bit n; for example, mask 5 (binary 101) keeps isLoading (bit 0) and
            // categories (bit 2), and every other field takes its argument.
            fun keeps(field: Int) = mask and (1 shl field) != 0
            // Bit 9 belongs to isSearchBarFocused and is never tested, so basketTotalCount starts
            // at bit 10. Passing null for categories, searchQuery, wishlistItems or
            // searchPlaceholder while their bit is clear throws NullPointerException.
            return state.copy(
                isLoading = if (keeps(0)) state.isLoading else isLoading,
                selectedCategory = if (keeps(1)) state.selectedCategory else selectedCategory,
                categories = if (keeps(2)) state.categories else categories!!,
                selectedTabIndex = if (keeps(3)) state.selectedTabIndex else selectedTabIndex,
                nested = if (keeps(4)) state.nested else nested,
                isSmartSearch = if (keeps(5)) state.isSmartSearch else isSmartSearch,
                smartSearchResult = if (keeps(6)) state.smartSearchResult else smartSearchResult,
                searchQuery = if (keeps(7)) state.searchQuery else searchQuery!!,
                onlySearchResults = if (keeps(8)) state.onlySearchResults else onlySearchResults,
                basketTotalCount = if (keeps(10)) state.basketTotalCount else basketTotalCount,
                wishlistItems = if (keeps(11)) state.wishlistItems else wishlistItems!!,
                searchPlaceholder = if (keeps(12)) state.searchPlaceholder else searchPlaceholder!!,
                chosenCustomColumnSize = if (keeps(13)) state.chosenCustomColumnSize else chosenCustomColumnSize,
                navigateToSubCategory = if (keeps(14)) state.navigateToSubCategory else navigateToSubCategory,
                navigateToBrands = if (keeps(15)) state.navigateToBrands else navigateToBrands,
                navigateToPLP = if (keeps(16)) state.navigateToPLP else navigateToPLP,
            )
        }
    }
}
