/*
 * Groups a serializable border as an optional corner radius config and an optional border config,
 * both absent by default.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BorderStyleV2(
    @SerialName("cornerRadiusConfig")
    val cornerRadiusConfig: CornerRadiusConfig? = null,
    @SerialName("borderConfig")
    val borderConfig: BorderConfig? = null,
)
