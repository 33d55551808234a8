/*
 * Border shape values read from serialized data; only "circle" is accepted.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BorderShape {
    @SerialName("circle")
    CIRCLE
}
