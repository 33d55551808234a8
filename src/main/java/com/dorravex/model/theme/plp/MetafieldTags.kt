/*
 * Serializable settings of three key lists plus optional label and separator themes; all fields
 * have defaults, so the input may omit any of them.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetafieldTags(
    val keys: List<String> = emptyList(),
    @SerialName("tagKeys")
    val tagKeys: List<String> = emptyList(),
    @SerialName("metafieldKeys")
    val metafieldKeys: List<String> = emptyList(),
    val theme: LabelTheme? = null,
    val separatorTheme: ListSeparatorTheme? = null,
)
