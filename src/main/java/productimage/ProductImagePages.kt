package productimage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.synerix.ImageSizeModifier
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.super_cell.SuperImageView
import com.dorravex.model.theme.product.ProductCardOrientation
import modifiers.conditional

/**
 * One page of a product cell's image carousel: [imageUrl] at the full width of [scope], the
 * theme's heightMultiplier times that width tall (square without one), in the theme's image style.
 */
@Composable
fun ProductImagePage(
    scope: BoxWithConstraintsScope,
    theme: ProductCellTheme?,
    imageUrl: String,
    contentScale: ContentScale? = null,
) {
    ThemedImage(
        modifier = Modifier.fillMaxWidth().height(scope.maxWidth * (theme?.heightMultiplier ?: 1f)),
        url = imageUrl,
        imageTheme = theme?.image,
        contentScale = contentScale,
    )
}

/**
 * One page of a super cell's image carousel: vertical cards keep the carousel's size, other
 * orientations size the image from [scope] and the view's multiplier.
 */
@Composable
fun SuperCellImagePage(
    view: SuperImageView?,
    orientation: ProductCardOrientation?,
    scope: BoxWithConstraintsScope,
    imageUrl: String,
) {
    ThemedImage(
        modifier = Modifier.conditional(orientation != ProductCardOrientation.VERTICAL) {
            with(ImageSizeModifier(scope, view)) { imageSize() }
        },
        url = imageUrl,
        imageTheme = view?.image?.theme,
    )
}
