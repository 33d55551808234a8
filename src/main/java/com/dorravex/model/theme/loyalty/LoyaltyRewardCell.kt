/*
 * Serializable styling for a loyalty reward cell: optional title and description label themes plus
 * the padding applied to the labels.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the nullable labels, labelPadding is non-null and falls back to Padding.empty when its
 * key is missing.
 */
@Serializable
data class LoyaltyRewardCell(
    @SerialName("descriptionLabel")
    val descriptionLabel: LabelTheme? = null,
    @SerialName("labelPadding")
    val labelPadding: Padding = Padding.empty,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null
)
