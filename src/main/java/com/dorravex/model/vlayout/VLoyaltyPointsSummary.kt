package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model representing the attributes for the layout loyalty points summary.
 *
 *
 * @property backgroundColor The background color configuration of the points summary.
 * @property leftRightWidthRatio The width ratio between the left and right sections of the summary. Defaults to 1.
 * @property leftViewPadding The padding configuration to apply to the left section.
 * @property pointsInfoLabel The label theme for points information.
 * @property pointsTitleLabel The label theme for the points title.
 * @property pointsValueLabel The label theme for the points value.
 * @property progressEndImage The image theme for the progress end indicator.
 * @property progressInfoAccentLabel The label theme for progress information accent.
 * @property progressInfoLabel The label theme for progress information.
 * @property progressStyle The style of the progress bar.
 * @property progressValueInfoLabel The label theme for progress value information.
 * @property progressValueLabel The label theme for the progress value.
 * @property rightViewPadding The padding configuration to apply to the right section.
 *
 */
@Serializable
@SerialName("VLoyaltyPointsSummary")
data class VLoyaltyPointsSummary(

    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("leftRightWidthRatio") val leftRightWidthRatio: Float? = 1f,
    @SerialName("leftViewPadding") val leftViewPadding: Padding? = null,
    @SerialName("pointsInfoLabel") val pointsInfoLabel: LabelTheme? = null,
    @SerialName("pointsTitleLabel") val pointsTitleLabel: LabelTheme? = null,
    @SerialName("pointsValueLabel") val pointsValueLabel: LabelTheme? = null,
    @SerialName("progressEndImage") val progressEndImage: ImageTheme? = null,
    @SerialName("progressInfoAccentLabel") val progressInfoAccentLabel: LabelTheme? = null,
    @SerialName("progressInfoLabel") val progressInfoLabel: LabelTheme? = null,
    @SerialName("progressStyle") val progressStyle: ProgressStyle? = null,
    @SerialName("progressValueInfoLabel") val progressValueInfoLabel: LabelTheme? = null,
    @SerialName("progressValueLabel") val progressValueLabel: LabelTheme? = null,
    @SerialName("rightViewPadding") val rightViewPadding: Padding? = null
) : VLayoutItemAttributes()
