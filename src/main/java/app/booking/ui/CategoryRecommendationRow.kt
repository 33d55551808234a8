/*
 * Draws one block of a category recommendation list from a map entry: the key supplies the
 * category name and the value the products. A header row pairs the title with a clickable subtitle
 * that reports the whole VCategoryRow, and below it a fixed-height horizontal ProductList forwards
 * every product callback unchanged.
 */
package app.booking.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductRecommendationKey
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.vlayout.VCategoryRow
import androidx.compose.foundation.clickable
import products.ProductList
import products.ProductPlaceholder
import app.image2.ProductGridCellStyles
import app.ui.label.ThemedLabel as ThemedText
import locals.LocalVennConfig

/**
 * One recommended category: a title row with a clickable subtitle,
 * followed by a horizontal list of the category's products.
 */
@Composable
internal fun CategoryRecommendationRow(
    productListHeight: Dp,
    entry: Map.Entry<ProductRecommendationKey, List<*>>,
    onProductClick: (Any?) -> Unit,
    onAddToCart: (Any?) -> Unit,
    onWishlistClick: (Any?) -> Unit,
    onQuickView: (Any?) -> Unit,
    onVariantSelected: (Any?, Any?) -> Unit,
    onProductShown: (Any?) -> Unit,
    onProductLongClick: (Any?) -> Unit,
    categoryRow: VCategoryRow,
    onCategoryClick: (VCategoryRow) -> Unit
) {
    Column {
        // The Row spans the full width, and the title's weight of 1f takes all space left after
        // the subtitle, pushing the subtitle to the end.
        Row(modifier = Modifier.fillMaxWidth(1f).wrapContentHeight()) {
            // A null category name shows as an empty title rather than failing.
            ThemedText(
                modifier = Modifier.weight(1f),
                text = entry.key.categoryName ?: "",
                theme = categoryRow.generateTitleTheme()
            )
            // Tapping the subtitle hands back the categoryRow passed in, not the map entry.
            ThemedText(
                modifier = Modifier.clickable { onCategoryClick(categoryRow) },
                text = stringResource(2131953818),
                theme = categoryRow.generateSubTitleTheme()
            )
        }
        // Height comes from the caller, and each vertical-layout card is fixed at 180.dp wide in a
        // horizontally scrolling list. Cell styles are resolved from LocalVennConfig through
        // ProductGridCellStyles, and ProductPlaceholder is passed as the placeholder content.
        ProductList(
            Modifier.height(productListHeight),
            false,
            ScreenOrigin.PDP,
            null,
            entry.value,
            ProductCardOrientation.VERTICAL,
            Orientation.Horizontal,
            with(ProductGridCellStyles) { LocalVennConfig.current.resolveStyles() },
            null,
            null,
            false,
            Modifier.width(180.dp),
            null,
            onProductClick,
            onAddToCart,
            onWishlistClick,
            onQuickView,
            onVariantSelected,
            { ProductPlaceholder() },
            null,
            onProductShown,
            onProductLongClick
        )
    }
}
