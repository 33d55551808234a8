/*
 * Describes a store card's padding and border style as serializable optional theme values, so
 * either key can be omitted and is then left null.
 */
package com.dorravex.model.theme.storelocation

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreCardStyle(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null
)
