/*
 * Navigation destinations serialized as lowercase strings, except UNKNOWN, which is written as
 * capitalised "Unknown".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OnBoardNavigation {
    @SerialName("notifications")
    NOTIFICATIONS,

    @SerialName("start")
    START,

    @SerialName("home")
    HOME,

    @SerialName("Unknown")
    UNKNOWN,
}
