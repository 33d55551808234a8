/*
 * Builds the content lambda for a BoxWithConstraints, which reads the box's maxWidth so the cell
 * takes the full available width. The cell sits at the box's centre-end and is 150 dp tall. The
 * vertical padding is applied after the height, so the ConstraintLayout's content gets 150 − 2 × 8
 * = 134 dp. The divider is drawn after the layout, so it is painted over the top edge of the box.
 */
package app.productcell6

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Content of the product cell's BoxWithConstraints: a fixed-height ConstraintLayout as wide
 * as the box, with a divider drawn across the top of the box.
 */
internal fun ProductCellConstraintsContent(
    modifier: Modifier,
    productState: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme,
    origin: ScreenOrigin,
    onAddToWishlist: (item: ProductState) -> Unit,
    onProductAction: (ProductState, ProductCellTheme) -> Unit,
    onSubscribeToRestock: (ProductState) -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {

    val columnModifier: Modifier = modifier
        .width(maxWidth)
        .align(Alignment.CenterEnd)
        .height(150.dp)
        .padding(vertical = 8.dp)

    ConstraintLayout(modifier = columnModifier) {
        // The theme passed here is non-null, so ProductCell's fallbacks apply only to null fields
        // inside it, such as an 80 dp details height when detailsViewHeight is null.
        ProductCell(
            modifier = Modifier.fillMaxWidth(),
            state = productState,
            options = options,
            theme = theme,
            screenOrigin = origin,
            onAddToWishlistClicked = onAddToWishlist,
            onSubscribeToRestockNotification = onSubscribeToRestock
        )
    }

    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter),
        color = Color.DarkGray
    )
}
