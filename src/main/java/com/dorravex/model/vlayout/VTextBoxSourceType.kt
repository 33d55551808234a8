/*
 * Lists the one serializable text box source kind, whose serialized name is "labels".
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VTextBoxSourceType {
    @SerialName("labels")
    Labels
}
