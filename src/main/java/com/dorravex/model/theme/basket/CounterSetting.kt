/*
 * Three counter display choices, each matched in serialized form by the exact string in its
 * SerialName.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CounterSetting {
    @SerialName("always")
    Always,
    @SerialName("never")
    Never,
    @SerialName("notEmpty")
    NotEmpty,
}
