/*
 * Serializable padding for two cell tags; a missing tag1Padding or tag2Padding key falls back to
 * Padding.empty.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CellTagStyle(
    @SerialName("tag1Padding")
    val tag1Padding: Padding = Padding.empty,
    @SerialName("tag2Padding")
    val tag2Padding: Padding = Padding.empty,
)
