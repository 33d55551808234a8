/*
 * Carries an optional purchases tag and recommended category id; each decodes to null when its key
 * is absent.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsFromOrdersConfig(
    @SerialName("purchasesTag")
    val purchasesTag: String? = null,
    @SerialName("recommendedCategoryId")
    val recommendedCategoryId: String? = null,
)
