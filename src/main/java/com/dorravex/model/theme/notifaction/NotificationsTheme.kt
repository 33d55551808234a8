/*
 * Defines a styling bundle of optional images, label themes, a list of bullet-point labels and a
 * background color, which kotlinx.serialization can encode and decode.
 */
package com.dorravex.model.theme.notifaction

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves out any key: a missing
 * bulletPoints becomes an empty list and any other missing entry becomes null.
 */
@Serializable
data class NotificationsTheme(
    val image:ImageTheme? = null,
    val headerText:LabelTheme? = null,
    val headerImage:ImageTheme? = null,
    val bulletPoints:List<LabelTheme> = emptyList(),
    val allowButton:LabelTheme? = null,
    val disallowButton:LabelTheme? = null,
    val bodyText:LabelTheme? = null,
    val backgroundColor : ColorConfig? = null,
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
)
