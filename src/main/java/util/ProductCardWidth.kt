package util

import com.dorravex.model.theme.plp.ProductCellTheme
import kotlin.math.roundToInt

/**
 * The width of a grid product card [cellHeight] high in the cell style of [theme] (the basket
 * upsell's card, SharedUtils.BasketUpsell): the image area left once the details height (120 by
 * default) and [spacing] are taken off, divided by the theme's heightMultiplier, since a grid
 * card's image is its width times that multiplier ([ProductCardHeight] the other way round). An
 * explicit image height does not follow the width, so such a card keeps the grid's 180.
 */
fun ProductCardWidth(theme: ProductCellTheme?, cellHeight: Int, spacing: Int): Int {
    if (theme?.image?.height != null) return 180
    val imageHeight = cellHeight - (theme?.detailsViewHeight ?: 120.0f) - spacing
    return (imageHeight / (theme?.heightMultiplier ?: 1.0f)).roundToInt()
}
