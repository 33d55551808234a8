/*
 * Holds a button's optional background colour, link and label settings as a kotlinx-serializable
 * value that extends BaseStyleButton.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each of the three fields defaults to null, so input that lacks one of these keys decodes it as
 * null rather than failing.
 */
@Serializable
data class VFixedWidthButton(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("label")
    val label: LabelTheme? = null,
) : BaseStyleButton()
