package app.product.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.support2.ColorUtils2
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductRelationsDisplaySource
import modifiers.noRippleClickable
import spacing.padding
import util.applyBackground

/**
 * One related product of the product page's relations module (VProductRelations): its title,
 * image or swatch colour as the module's display source says, in the selected button style when
 * it is the shown [product] and the plain one otherwise. A tap hands the relation to [onClick].
 */
@Composable
fun ProductRelationCell(
    product: ProductState?,
    relations: VProductRelations?,
    relation: ProductRelation,
    onClick: ((ProductRelation) -> Unit)?,
) {
    val selected = product != null && relation.productId == product.id
    val button = if (selected) relations?.selectedButton else relations?.button
    val modifier = Modifier
        .padding(button?.margin)
        .noRippleClickable { onClick?.invoke(relation) }
        .applyBorder(button?.borderStyle)
        .applyBackground(button?.backgroundColor, RectangleShape)
        .padding(button?.padding)
    when (relations?.display?.source ?: VProductRelationsDisplaySource.Text) {
        VProductRelationsDisplaySource.Text ->
            ThemedLabel(modifier = modifier, text = relation.title.orEmpty(), theme = button?.text)
        VProductRelationsDisplaySource.Image ->
            ThemedImage(modifier = modifier, url = relation.image, imageTheme = button?.image)
        VProductRelationsDisplaySource.SwatchHexColor -> {
            val size = button?.swatchColorSize
            Box(
                modifier
                    .size((size?.width ?: 32f).dp, (size?.height ?: 32f).dp)
                    .background(Color(ColorUtils2.parseColorOrDefault(-1, relation.swatchColor)))
            )
        }
    }
}
