/*
 * Enumerates notification behaviors; the single constant serializes as the string selectedVariant.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationBehavior {
    @SerialName("selectedVariant") SelectedVariant,
}
