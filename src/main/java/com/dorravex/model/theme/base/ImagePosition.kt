/*
 * Two image placements, encoded as the lowercase strings start and end.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImagePosition {
    @SerialName("start")
    START,
    @SerialName("end")
    END,
}
