/*
 * Holds two Boolean settings decoded from configuration; a missing key takes its declared default,
 * true and false respectively.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AndroidAttributesConfig(
    @SerialName("hideSingleVariationOption")
    public val hideSingleVariationOption: Boolean = true,
    @SerialName("allowSelectingOutOfStock")
    public val allowSelectingOutOfStock: Boolean = false
)
