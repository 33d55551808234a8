/*
 * Preview flag, label and date as nullable serializable fields that default to null; the date
 * stays an unparsed string.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductPreview(
    val isPreview: Boolean? = null,
    val previewLabel: String? = null,
    val previewDate: String? = null,
)
