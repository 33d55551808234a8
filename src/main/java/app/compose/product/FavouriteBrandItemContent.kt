/*
 * Draws one favourite-brand cell as a clickable column: the brand image on top, then the brand
 * name with a remove action beside it, with dividers above and below the name taken from the
 * label's border style. Every size comes from the optional theme, so with no theme or no image
 * width the cell has zero height. A tap anywhere in the column passes the brand to the shop
 * callback.
 */
package app.compose.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2.Companion.parseColorOrDefault
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import androidx.compose.foundation.clickable
import app.image2.ThemedImage
import app.ui.label.ThemedLabel

/**
 * Favourite Brand item within favourites brand list
 * */
@Composable
internal fun FavouriteBrandItemContent(
    theme: FavouriteBrandsTheme?,
    brand: BrandItem,
    onShopClick: (BrandItem) -> Unit,
    onRemoveClick: (BrandItem) -> Unit,
) {
    val imageTheme = theme?.list?.cell?.image
    // A missing multiplier counts as zero
    val height = if (imageTheme?.width != null) {
        // The cell height is the image width times the multiplier; for example, width 120 and
        // multiplier 1.5 give a 180 dp cell.
        val height = imageTheme.width!! * (imageTheme.heightMultiplier ?: 0f)
        height
    } else {
        0f
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .height(height.dp)
            .clickable {
                onShopClick.invoke(brand)
            }
            ,
    ) {
        // The image gets the theme width (0 dp when unset), and its weight of 1 gives it whatever
        // column height is left after the label and dividers.
        ThemedImage(
            modifier = Modifier
                .width(imageTheme?.width?.toFloat()?.dp ?: 0.dp)
                .weight(1f),
            url = brand.image,
        )
        // The label's border is drawn here as separate dividers, so the label itself gets an empty
        // border style below; 0xFF000000 is passed as the default colour for parsing.
        theme?.list?.cell?.label?.borderStyle?.let {
            (Divider(color = Color(parseColorOrDefault(0xFF000000.toInt(), it.color)), thickness = it.width.dp))
        }
        ThemedLabel(
            maxLines = 2,
            minLines = 1,
            text = brand.name,
            theme = theme?.list?.cell?.label?.copy(
                borderStyle = BorderStyle.empty,
            ),
            trailingContent = {
                FavouriteBrandRemoveAction(theme, onRemoveClick, brand)
            },
        )
        theme?.list?.cell?.label?.borderStyle?.let {
            (Divider(color = Color(parseColorOrDefault(0xFF000000.toInt(), it.color)), thickness = it.width.dp))
        }
    }
}
