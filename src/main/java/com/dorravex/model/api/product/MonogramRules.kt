/*
 * Carries an optional character limit, left null when the JSON key is absent.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonogramRules(
    @SerialName("maxCharacters")
    val maxCharacters: Int? = null
)
