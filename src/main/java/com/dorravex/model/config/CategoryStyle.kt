/*
 * Enumerates category layouts, each encoded as its camel-case serial name rather than the constant
 * name; under default settings, unrecognized names fail to decode.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CategoryStyle {
    @SerialName("circularRows")
    CircularRows,
    @SerialName("table")
    Table,
    @SerialName("squareImage")
    SquareImage,
    @SerialName("bannerImage")
    BannerImage,
    @SerialName("plainText")
    PlainText,
    @SerialName("expandedText")
    ExpandedText
}
