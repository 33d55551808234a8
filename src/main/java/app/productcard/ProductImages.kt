package app.productcard

import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ScreenOrigin
import config.VennConfig

/**
 * The product's images for a card on [screenOrigin]: those whose alt text contains the preferred
 * alt text (the screen's own preference, else the general one) come first, the rest keep their
 * order. Without a preference the images stay as the product lists them.
 */
fun Product.images(
    imagePreferenceContext: ImagePreferenceContext,
    screenOrigin: ScreenOrigin,
    vennConfig: VennConfig,
): List<ImageConfig> {
    val preferences = vennConfig.infoConfig.imageAltTagPreferences
    val preferredAltText = when (screenOrigin) {
        ScreenOrigin.PDP -> preferences?.pdp
        ScreenOrigin.PLP -> preferences?.plp
        ScreenOrigin.CART -> preferences?.cart
        ScreenOrigin.ORDERS -> preferences?.orders
        ScreenOrigin.WISHLIST -> preferences?.wishlist
        else -> null
    } ?: imagePreferenceContext.altTextOfPreferredImages
    if (preferredAltText.isNullOrEmpty()) return images
    val (preferred, others) = images.partition { it.altText?.contains(preferredAltText) == true }
    return preferred + others
}
