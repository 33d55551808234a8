/*
 * Holds optional styling for a loyalty transaction cell as a kotlinx.serialization data class:
 * label themes for added, subtracted and neutral points, date, id and total, per-type labels keyed
 * by string, and border and padding. Every property defaults to null, so any key may be missing
 * from decoded input.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null typeLabels means the key was absent, while an empty map means it was present with no
 * entries.
 */
@Serializable
data class TransactionsCellTheme(
    @SerialName("addPointsLabel")
    val addPointsLabel: LabelTheme? = null,
    @SerialName("dateLabel")
    val dateLabel: LabelTheme? = null,
    @SerialName("idLabel")
    val idLabel: LabelTheme? = null,
    @SerialName("neutralPointsLabel")
    val neutralPointsLabel: LabelTheme? = null,
    @SerialName("subtractPointsLabel")
    val subtractPointsLabel: LabelTheme? = null,
    @SerialName("totalLabel")
    val totalLabel: LabelTheme? = null,
    @SerialName("typeLabels")
    val typeLabels: Map<String, LabelTheme>? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null
)
