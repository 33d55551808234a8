/*
 * Holds optional, serializable pagination settings: a style, a button label theme and a
 * collectionMetafield string. Any key missing from the input decodes as null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorialPaginationTheme(
    @SerialName("paginationStyle")
    val paginationStyle: PaginationStyle? = null,
    @SerialName("paginationButton")
    val paginationButton: LabelTheme? = null,
    @SerialName("collectionMetafield")
    val collectionMetafield: String? = null,
)
