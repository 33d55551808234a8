/*
 * Serializable layout item adding only an optional background color to the attributes it inherits.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent backgroundColor key decodes to null.
 */
@Serializable
data class VBookmarksRow(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null
): VLayoutItemAttributes()
