/*
 * Five constants, each serialized under its @SerialName string rather than its Kotlin name;
 * unlisted strings fail decoding.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StartPoint {
    @SerialName("topLeft") TopLeft,
    @SerialName("bottomRight") BottomRight,
    @SerialName("center") Center,
    @SerialName("bottomLeft") BottomLeft,
    @SerialName("topRight") TopRight
}
