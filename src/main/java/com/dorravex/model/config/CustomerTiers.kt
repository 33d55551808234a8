/*
 * Pairs a tier name with a tag; absent keys decode as null.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerTiers(
    @SerialName("name")
    val name: String? = null,
    @SerialName("tag")
    val tag: String? = null
)
