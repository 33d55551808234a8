package cornertag

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.CornerTag

/**
 * One of the theme's corner tags over a product cell's image: its image, or else its label. The
 * tag shows only when its visibility condition ("sale", "new", "outOfStock", "inStock", as the
 * modules' conditions are named) holds for [product]; a tag without one always shows.
 */
@Composable
fun CornerTagView(modifier: Modifier, tag: CornerTag, product: ProductState) {
    if (!tag.isVisibleFor(product)) return
    Box(modifier) {
        val image = tag.imageConfig
        if (image?.url != null) {
            ThemedImage(url = image.url, imageTheme = image)
        } else if (tag.label != null) {
            ThemedLabel(text = tag.label.text ?: "", theme = tag.label)
        }
    }
}

/** Whether this tag's visibility condition holds for [product] (a tag without one always shows). */
fun CornerTag.isVisibleFor(product: ProductState): Boolean = when (visibilityCondition) {
    null -> true
    "sale" -> product.isOnSale
    "new" -> product.isNew
    "outOfStock" -> product.isOutOfStock
    "inStock" -> !product.isOutOfStock
    else -> false
}
