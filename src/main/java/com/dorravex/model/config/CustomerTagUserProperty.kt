/*
 * Pairs a property with a tag; missing serialized keys decode as null.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerTagUserProperty(
    @SerialName("property")
    val property: String? = null,
    @SerialName("tag")
    val tag: String? = null
)
