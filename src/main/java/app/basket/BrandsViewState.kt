package app.basket

import com.dorravex.model.api.brands.BrandItem

/** The brands screen's state: the brand lists, the customer's favourites and the basket count. */
data class BrandsViewState(
    val isLoading: Boolean,
    val mainBrands: List<BrandItem>,
    val featuredBrands: List<BrandItem>,
    val favorites: List<BrandItem>,
    val cartQuantity: Int,
)
