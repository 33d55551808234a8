package app.productcell2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import app.product.ui2.renderImageSwipe
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's images: the product's images (swipeable as [options] and the theme's swipe
 * config say) in the cell theme's image style.
 */
@Composable
fun ProductCellContent(
    origin: ScreenOrigin,
    productState: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
) {
    renderImageSwipe(
        imageSwipeConfig = theme?.imageSwipeConfig,
        options = options,
        productState = productState,
        screenOrigin = origin,
    ) { imageUrl ->
        ThemedImage(modifier = Modifier.fillMaxWidth(), url = imageUrl, imageTheme = theme?.image)
    }
}
