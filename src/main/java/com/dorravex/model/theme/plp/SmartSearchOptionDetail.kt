/*
 * Holds two flags, enabled and displayEmptyResult, each true when its key is missing.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchOptionDetail(
    @SerialName("enabled")
    val enabled: Boolean = true,
    @SerialName("displayEmptyResult")
    val displayEmptyResult: Boolean = true,
)
