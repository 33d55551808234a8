package app.productpage

import com.dorravex.model.api.product.Product

/**
 * State for the outfit picker.
 */
data class OutfitPickerState(
    val product: Product?,
    val outfitProducts: List<Product>,
    val moreOutfits: List<Product>,
)
