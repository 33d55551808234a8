/*
 * Describes how a related-products selector row is styled, decoded from JSON with
 * kotlinx.serialization; absent style parts stay null, while item spacing and minimum button width
 * fall back to 0, so an empty object still decodes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VRelatedProductsSelector(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("buttonStyle")
    val buttonStyle: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("itemSpacing")
    val itemSpacing: Float = 0f,
    @SerialName("minimumButtonWidth")
    val minimumButtonWidth: Float = 0f,
    @SerialName("alignment")
    val alignment: Alignment? = null
) : VLayoutItemAttributes()
