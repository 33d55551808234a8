/*
 * Carries lists of strings keyed by badge position, one nullable list for each slot.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each slot defaults to null, so JSON without that key still decodes, and an absent slot stays
 * distinct from an empty list.
 */
@Serializable
data class BadgeSlotMap(
    @SerialName("topStart") val topStart: List<String>? = null,
    @SerialName("topEnd") val topEnd: List<String>? = null,
    @SerialName("bottomStart") val bottomStart: List<String>? = null,
    @SerialName("bottomEnd") val bottomEnd: List<String>? = null,
    @SerialName("bottom") val bottom: List<String>? = null,
    @SerialName("all") val all: List<String>? = null,
)
