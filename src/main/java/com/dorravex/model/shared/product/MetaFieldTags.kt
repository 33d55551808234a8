/*
 * Holds one key paired with a value that may be null.
 */
package com.dorravex.model.shared.product

data class MetaFieldTags(
    val key: String,
    val value: String?
)
