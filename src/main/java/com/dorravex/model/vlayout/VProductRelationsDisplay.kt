package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Specifies the layout and source data for product relations.
 *
 * @property type Display style of the relations.
 * @property source Data used for display within the relations UI.
 */
@Serializable
data class VProductRelationsDisplay(
    @SerialName("type") val type: VProductRelationsDisplayType = VProductRelationsDisplayType.SCROLL,
    @SerialName("source") val source: VProductRelationsDisplaySource = VProductRelationsDisplaySource.Text,
)
