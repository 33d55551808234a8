/*
 * Renders the loyalty-points module as a row holding a circular label and, when one is configured,
 * a logo image. The label shows the points earned on the product's lowest-priced variation, which
 * is its price times the module's multiplier, rounded. The label is left empty when there is no
 * product or variation. All styling comes from the VLoyaltyCalculation attributes, with fixed
 * defaults filled in wherever a value is null.
 */
package app.loyalty.tiers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel as Text
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VLoyaltyCalculation
import kotlin.math.roundToInt

/**
 * Loyalty points calculation module renderer.
 */
object LoyaltyPointsModule {
    @JvmStatic
    @Composable
    fun renderLoyaltyPoints(
        moduleConfig: ModuleConfig,
        productState: ProductState?,
    ) {
        // This cast is unchecked, so a ModuleConfig whose newAttributes is not a
        // VLoyaltyCalculation throws ClassCastException here.
        val calculationAttr = moduleConfig.newAttributes as VLoyaltyCalculation

        // The row height defaults to 100 dp when the config has none; children are spaced 8 dp
        // apart and centred vertically.
        Row(
            modifier = Modifier
                .height((moduleConfig.height ?: 100).dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, price 19.99 with multiplier 10 gives 199.9, which rounds to 200; with
            // no multiplier the price itself is rounded, so 19.5 shows 20. The non-null assertions
            // that follow run only after the null check on the same chain has passed.
            val points = if (productState?.product?.lowestPricedVariation != null) {
                (productState.product!!.lowestPricedVariation!!.price * (calculationAttr.pointsMultiplier ?: 1f)).roundToInt().toString()
            } else {
                ""
            }

            // Font type, size and color default to regular, 0 and white, and the label background
            // also defaults to white.
            Text(
                text = points,
                theme = LabelTheme(
                    textAlignment = LabelAlignment.Center,
                    textStyle = TextStyle(
                        calculationAttr.pointsFontType ?: "regular",
                        calculationAttr.pointsFontSize ?: 0,
                        calculationAttr.pointsFontColor?.color ?: "#FFFFFF",
                        false,
                        null,
                        null,
                        null,
                        null,
                    ),
                    padding = Padding.empty,
                    borderStyle = BorderStyle.empty,
                    backgroundColor = calculationAttr.backgroundColor?.color ?: "#FFFFFF",
                ),
                modifier = Modifier
                    .aspectRatio(1f)
                    .size(calculationAttr.pointsBorderRadius.dp)
                    .border(
                        calculationAttr.pointsBorderWidth.dp,
                        Color(ColorUtils2.parseColorOrDefault(-1, calculationAttr.pointsBorderColor?.color)),
                        CircleShape,
                    ),
                isHtml = false,
            )

            // The logo is drawn only when logoImage is set, and its string is passed straight
            // through as the image URL.
            calculationAttr.logoImage?.let {
                ThemedImage(
                    url = it,
                )
            }
        }
    }
}
