package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The slot of a product cell a badge is drawn in; each maps to the list of the same name in
 * BadgeSlotMap.
 */
@Serializable
enum class BadgePosition {
    @SerialName("topStart")
    TopStart,
    @SerialName("topEnd")
    TopEnd,
    @SerialName("bottomStart")
    BottomStart,
    @SerialName("bottomEnd")
    BottomEnd,
    @SerialName("bottom")
    Bottom,
    @SerialName("all")
    All,
}
