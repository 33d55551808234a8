/*
 * Serializable enum of font styles; each constant is read and written by its SerialName, not its
 * Kotlin name.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontType {
    @SerialName("regular")
    Regular,
    @SerialName("bold")
    Bold,
    @SerialName("italic")
    Italic,
    @SerialName("medium")
    Medium,
    @SerialName("light")
    Light,
    /**
     * Secondary constants mirror the first five, so input must spell these exact camel-case names.
     */
    @SerialName("secondaryRegular")
    SecondaryRegular,
    @SerialName("secondaryBold")
    SecondaryBold,
    @SerialName("secondaryItalic")
    SecondaryItalic,
    @SerialName("secondaryMedium")
    SecondaryMedium,
    @SerialName("secondaryLight")
    SecondaryLight
}
