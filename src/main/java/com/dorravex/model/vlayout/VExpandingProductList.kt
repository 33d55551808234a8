/*
 * Defines a serializable layout item for a product list that expands and collapses, and checks
 * whether its toggle uses the default "+" and "-" symbols. Those defaults are transient, so they
 * stay out of serialized data.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("VExpandingProductList")
data class VExpandingProductList(
    val title: LabelTheme? = null,
    val notExpandedLabel: LabelTheme? = null,
    val expandedLabel: LabelTheme? = null,
    val maxItemsInRow: Int? = null,
    val product: ExpandingProductItem? = null,
    val padding: Padding? = null,
    val contentPadding: Padding? = null,
    val separatorColor: ListSeparatorTheme? = null,
    val labelTransformation: Float? = null,
    val backgroundColor: String? = null,
    val recommendationType: RecommendationTypes? = null,
    val placementId: String? = null,

    @Transient val notExpandedLabelDefault: String = "+",
    @Transient val expandedLabelDefault: String = "-",
) : VLayoutItemAttributes() {
    /**
     * Returns true only if both label texts are null or both equal the defaults; a mixed case such
     * as expanded text "-" with collapsed text null returns false.
     */
    fun isDefaultExpandIcon(): Boolean {
        if (expandedLabel?.text == null && notExpandedLabel?.text == null) return true
        if (expandedLabel?.text == expandedLabelDefault && notExpandedLabel?.text == notExpandedLabelDefault) return true
        return false
    }
}
