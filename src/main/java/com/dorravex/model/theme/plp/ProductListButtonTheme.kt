/*
 * Holds optional themes for the sort and filter buttons; a key missing from the input decodes as
 * null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductListButtonTheme(
    @SerialName("sort")
    val sort: LabelTheme? = null,
    @SerialName("filter")
    val filter: LabelTheme? = null,
)
