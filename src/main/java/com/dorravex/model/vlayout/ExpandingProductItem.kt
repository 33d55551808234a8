/*
 * Pairs a nullable ImageTheme with a nullable LabelTheme under the keys "image" and "title";
 * either may be omitted when decoding.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpandingProductItem(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
)
