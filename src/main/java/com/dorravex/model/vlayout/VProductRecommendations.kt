/*
 * Holds serializable settings for a product-recommendation layout item and builds a label theme
 * from its font and alignment fields.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.extension.toLabelAlignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

/**
 * Every field except padding and tagPrefixes defaults to null, so serialized data may omit any of
 * them; padding defaults to 0 and tagPrefixes to an empty list.
 */
@Serializable
data class VProductRecommendations (
    val padding: Int = 0,
    val hasFullWidthCard: Boolean? = null,
    val capitalised: Boolean? = null,
    val bodyText: String? = null,
    val fontType: String? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val textAlignment: Alignment? = null,
    val productRecommendationBackground: ColorConfig? = null,
    val recommendationType: RecommendationTypes? = null,
    val productLimit: Int? = null,

    val tagPrefixes: List<String> = emptyList(),
    val placementId: String? = null,
    val productRelation: String? = null
): VLayoutItemAttributes() {

    /**
     * Nulls fall back to an empty font style, size 12, no capitalisation and Start alignment. The
     * label's top padding is fixed at 12 and ignores the padding field.
     */
    fun toTextLabel(): LabelTheme =
        LabelTheme(
            textStyle = TextStyle(
                fontStyle = fontType ?: "",
                fontSize = fontSize ?: 12,
                textColor = fontColor?.color,
                capitalise = capitalised ?: false
            ),
            padding = Padding(top = 12),
            textAlignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Start
        )
}
