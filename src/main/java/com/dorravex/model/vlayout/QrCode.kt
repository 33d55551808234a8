/*
 * Serializable model with one border; a missing key yields BorderStyle.empty.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QrCode(
    @SerialName("border")
    val border: BorderStyle = BorderStyle.empty,
)
