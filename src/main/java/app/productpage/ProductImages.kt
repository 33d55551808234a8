package app.productpage

import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductState

/** A product's images as the product page prefers them ([preference]'s alt text). */
class ProductImages(private val preference: ImagePreferenceContext?) {
    /**
     * The first image whose alt text contains the preferred alt text, else the product's main
     * image; null when the product has no image.
     */
    fun primaryImageUrl(state: ProductState): String? {
        val preferred = preference?.altTextOfPreferredImages
        val match = if (preferred.isNullOrEmpty()) null
        else state.imagesList?.firstOrNull { it.altText?.contains(preferred, ignoreCase = true) == true }
        return match?.url ?: state.imageUrl.ifEmpty { null }
    }
}
