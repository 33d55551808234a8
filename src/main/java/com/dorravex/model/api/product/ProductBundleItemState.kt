/*
 * Plain bundle item record without serialization annotations; only image is optional.
 */
package com.dorravex.model.api.product

data class ProductBundleItemState(
    val id: String,
    val name: String,
    val sku: String,
    val image: String? = null
)
