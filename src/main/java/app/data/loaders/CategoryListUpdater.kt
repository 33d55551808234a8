/*
 * Writes a category list under a key into the categoryList map of either a PageData or the data
 * nested in a PdpState, chosen by mode, and returns an updated copy of the state it was given.
 */
package app.data.loaders

import app.productpage.PdpState
import com.dorravex.model.api.Category
import com.dorravex.model.shared.PageData

/** Mode 1 updates a product page's PdpState (ProductPageViewModel.updateUiState), the others a PageData. */
@Suppress("UNCHECKED_CAST")
class CategoryListUpdater<T>(private val key: String, private val value: List<Category>, private val mode: Int) : (T) -> T {
    override fun invoke(data: T): T {
        return when (mode) {
            // The unchecked casts require T to match the mode; a state of the wrong type throws
            // ClassCastException here.
            0 -> (data as PageData).copy(categoryList = data.categoryList + (key to value)) as T
            // Both the state and its nested data are copied so only categoryList changes; a list
            // already stored under key is replaced.
            1 -> (data as PdpState).copy(data = data.data.copy(categoryList = data.data.categoryList + (key to value))) as T
            else -> (data as PageData).copy(categoryList = data.categoryList + (key to value)) as T
        }
    }
}
