/*
 * Holds optional label themes for a title and its value, serialized under the keys "title" and
 * "value".
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing when decoding.
 */
@Serializable
public data class TitleValueLabel(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("value")
    val value: LabelTheme? = null,
)
