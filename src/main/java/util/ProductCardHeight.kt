package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import locals.LocalThemeConfig

/**
 * Gives [content] the height of a product card [width] wide in the grid cell style of [styles]:
 * the theme's image height (or the width times its heightMultiplier) plus its details height (120
 * by default), as the basket upsell row sizes its cards.
 */
@Composable
fun ProductCardHeight(
    width: Int,
    product: ProductState,
    styles: VennStyles,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    origin: ScreenOrigin,
    content: @Composable (Dp) -> Unit,
) {
    val cellTheme = LocalThemeConfig.current.productCellGridTheme[styles]
    val imageHeight = cellTheme?.image?.height?.toFloat() ?: (width * (cellTheme?.heightMultiplier ?: 1.0f))
    val detailsHeight = cellTheme?.detailsViewHeight ?: 120.0f
    content((imageHeight + detailsHeight).dp)
}
