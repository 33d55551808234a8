package com.dorravex.android.feature.wishlist.bookmarks

import androidx.appcompat.app.AlertDialog
import app.navigation.VennNavigator
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig

/** Lists [product]'s variations by name in a dialog; the one tapped goes to [onSelected]. */
fun VennNavigator.toVariationPicker(product: Product, onSelected: (ProductVariationConfig) -> Unit) {
    val variations = product.variations
    AlertDialog.Builder(activity)
        .setItems(variations.map { it.variationName }.toTypedArray()) { _, which -> onSelected(variations[which]) }
        .show()
}
