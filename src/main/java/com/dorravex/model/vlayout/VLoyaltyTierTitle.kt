/*
 * Describes how a loyalty tier title is styled: an optional background color, padding and three
 * label themes, each left null when the input omits it.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type identifier kotlinx.serialization matches when this class is handled
 * polymorphically, so changing it changes which input decodes here.
 */
@SerialName("VLoyaltyTierTitle")
@Serializable
data class VLoyaltyTierTitle(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("paddingStyle")
    val paddingStyle: Padding? = null,
    @SerialName("tierLabel")
    val tierLabel: LabelTheme? = null,
    @SerialName("tierValueLabel")
    val tierValueLabel: LabelTheme? = null,
    @SerialName("welcomeLabel")
    val welcomeLabel: LabelTheme? = null,
) : VLayoutItemAttributes()
