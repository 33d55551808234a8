/*
 * Immutable snapshot of the brands screen: loading flag, three brand lists and basket item count.
 */
package app.basket

import com.dorravex.model.api.brands.CategoryMenuItem

data class ViewState(
    val isLoading: Boolean,
    val mainBrands: List<CategoryMenuItem>,
    val featuredBrands: List<CategoryMenuItem>,
    val favorites: List<CategoryMenuItem>,
    val basketItemCount: Int,
)
