/*
 * Holds one key and value string pair; either one defaults to empty when absent.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaFieldConfig(
    @SerialName("key")
    val key: String = "",
    @SerialName("value")
    val value: String = ""
)
