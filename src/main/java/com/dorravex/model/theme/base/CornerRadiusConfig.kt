/*
 * Holds optional radius values for each corner plus a shared "all" value, each serialized under
 * its own name and null when absent.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CornerRadiusConfig(
    @SerialName("topStart")
    val topStart: Float? = null,
    @SerialName("topEnd")
    val topEnd: Float? = null,
    @SerialName("bottomStart")
    val bottomStart: Float? = null,
    @SerialName("bottomEnd")
    val bottomEnd: Float? = null,
    @SerialName("all")
    val all: Float? = null,
) {
    /**
     * True only when all five values are null, so an explicit 0f radius still makes this false.
     */
    val isNoCornerRadius: Boolean
        get() = topStart == null && topEnd == null && bottomStart == null && bottomEnd == null && all == null
}
