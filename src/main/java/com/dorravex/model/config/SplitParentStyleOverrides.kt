/*
 * Serializable pair of optional id and style strings; a key missing from input decodes to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SplitParentStyleOverrides(
    @SerialName("id")
    val id: String? = null,
    @SerialName("style")
    val style: String? = null
)
