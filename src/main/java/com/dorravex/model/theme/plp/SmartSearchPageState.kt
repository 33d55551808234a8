/*
 * Serializable search page state. Both carousel keys are required during decoding because neither
 * property has a default.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchPageState(
    @SerialName("buttonCarousel")
    val buttonCarousel: VButtonCarousel,
    @SerialName("productCarousel")
    val productCarousel: VProductCarousel
)
