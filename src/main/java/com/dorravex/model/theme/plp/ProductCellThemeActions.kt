/*
 * Holds the optional label themes and URL strings for a product cell's action controls, decoded
 * with kotlinx.serialization.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductCellThemeActions(
  val addToBasket: LabelTheme? = null,
  val notifyMe: LabelTheme? = null,
  val removeFromWishlist: LabelTheme? = null,
  val addToWishlist: LabelTheme? = null,
  @SerialName("addToBasketUrl")
  val quickAddOverride: String? = null,
  @SerialName("removeFromBasketUrl")
  val quickRemoveOverride: String? = null,
  @SerialName("addToWishlistUrl")
  val wishlistOverride: String? = null,
  @SerialName("addToWishlistSelectedUrl")
  val wishlistSelectedOverride: String? = null,
  val trackShipment: LabelTheme? = null
)
