/*
 * Serializable product-relations layout attributes: the display settings always have a default,
 * while the source, styling and both button configurations are optional and default to null when
 * absent.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.theme.base.CellSpacingConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductRelations(
    @SerialName("displayType")
    val display: VProductRelationsDisplay = VProductRelationsDisplay(),
    val source: VProductRelationsSource? = null,
    val padding: Padding? = null,
    val cellSpacing: CellSpacingConfig? = null,
    val backgroundColor: String? = null,
    val alignment: Alignment? = null,
    val button: VProductRelationsButton? = null,
    val selectedButton: VProductRelationsButton? = null
) : VLayoutItemAttributes()
