/*
 * Key-value pair whose value, unlike MetaFieldTags, can never be null.
 */
package com.dorravex.model.shared.product

data class ProductMetaFieldState(
    val key: String,
    val value: String
)
