package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object decodes to a CtaIcon.
 */
@Serializable
data class CtaIcon(
    @SerialName("quantityPickerDetails")
    val quantityPickerDetails: IconDetails? = null,
    @SerialName("inWishlistDetails")
    val inWishlistDetails: IconDetails? = null,
    @SerialName("wishlistDetails")
    val wishlistDetails: IconDetails? = null,
    @SerialName("shareDetails")
    val shareDetails: IconDetails? = null,
    @SerialName("layout")
    val layout: List<CtaIconLayout>? = null,
) {

    /**
     * Returns the actual wishlist icon details to use based on the wishlist state.
     * If the item is in the wishlist, returns inWishlistDetails, otherwise returns wishlistDetails.
     */
    fun getWishlistActualDetails(isInWishlist: Boolean): IconDetails? {
        // Returns null when the chosen state's details are absent, with no fallback to the other
        // state.
        return if (isInWishlist) inWishlistDetails else wishlistDetails
    }
}
