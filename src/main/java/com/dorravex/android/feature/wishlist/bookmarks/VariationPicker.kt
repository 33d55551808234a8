package com.dorravex.android.feature.wishlist.bookmarks

import androidx.appcompat.app.AlertDialog
import app.navigation.VennNavigator
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig

/** Lets the user pick one of [product]'s variations (by their titles); the pick goes to [onSelected]. */
fun VennNavigator.toVariationPicker(product: Product, onSelected: (ProductVariationConfig) -> Unit) {
    val variations = product.variations
    AlertDialog.Builder(activity)
        .setTitle(product.name)
        .setItems(variations.map { it.variationName.ifEmpty { it.variationId } }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            onSelected(variations[which])
        }
        .show()
}
