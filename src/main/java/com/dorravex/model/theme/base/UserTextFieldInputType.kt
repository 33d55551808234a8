/*
 * Lists two input kinds, which JSON writes as lowercase "text" and "date".
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserTextFieldInputType {
    @SerialName("text") TEXT,
    @SerialName("date") DATE,
}
