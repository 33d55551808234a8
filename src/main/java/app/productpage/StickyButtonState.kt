/*
 * Groups the optional label themes for the product page's sticky action buttons with a wishlist
 * flag, quantity picker theme and notification options.
 */
package app.productpage

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.NotificationOptions
import com.dorravex.model.theme.plp.QuantityPickerTheme

/**
 * Every field is a val, so changes go through copy.
 */
data class StickyButtonState(
    val buyNowTheme: LabelTheme?,
    val addToBagTheme: LabelTheme?,
    val comingSoonTheme: LabelTheme?,
    val notifyMeTheme: LabelTheme?,
    val addToWishlistEnabled: Boolean,
    val quantityPickerTheme: QuantityPickerTheme?,
    val wishlistTheme: LabelTheme?,
    val shareTheme: LabelTheme?,
    val notificationOptions: NotificationOptions?,
)
