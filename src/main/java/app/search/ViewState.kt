package app.search

import androidx.compose.ui.text.input.TextFieldValue
import com.dorravex.model.api.Category
import com.dorravex.model.api.SmartSearchDataResponse
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import app.util.event.AddressCallback

/**
 * Single immutable snapshot of the search screen; every change goes through copy() on the view
 * model's state flow, so fields never change in place.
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
