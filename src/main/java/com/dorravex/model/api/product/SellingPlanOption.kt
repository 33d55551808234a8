/*
 * Serializable name and value pair; either key missing from the input decodes as null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellingPlanOption(
    @SerialName("name")
    val name: String? = null,
    @SerialName("value")
    val value: String? = null
)
