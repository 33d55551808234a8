/*
 * Serializable title and tag pair; neither field has a default, so the input must supply both.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniqueCustomerTag(
    @SerialName("title")
    val title: String,
    @SerialName("tag")
    val tag: String
)
