/*
 * Holds optional layout settings for a horizontal stack button, read through
 * kotlinx.serialization; a key missing from the input leaves its property null.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VHorizontalStackButton(
    @SerialName("horizontalPadding")
    val horizontalPadding: Int? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("buttonPadding")
    val buttonPadding: Float? = null,
    @SerialName("selectedIndex")
    val selectedIndex: Int? = null
) : BaseStyleButton()
