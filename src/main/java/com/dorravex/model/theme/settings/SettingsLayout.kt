/*
 * Lists the kinds of entry a settings theme can hold, each read from JSON by the name given in its
 * SerialName.
 */
package com.dorravex.model.theme.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SettingsLayout {
    @SerialName("country")
    Country,

    @SerialName("language")
    Language,

    @SerialName("currency")
    Currency,

    @SerialName("location")
    Location,

    @SerialName("image")
    Image,

    /**
     * This serialized name is camelCase, while every other entry uses a single lowercase word.
     */
    @SerialName("cloneStore")
    CloneStore
}
