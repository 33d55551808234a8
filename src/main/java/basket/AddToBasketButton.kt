@file:JvmName("AddToBasketButton")

package basket

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dorravex.android.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * The product cell's quick-add icon, drawn where the theme has no add-to-basket label: the
 * theme's image (addToBasketUrl) or the bundled one. A click hands the product to [onClick].
 */
@Composable
fun AddToBasketButton(
    modifier: Modifier = Modifier,
    state: ProductState,
    size: Int = 32,
    theme: ProductCellTheme?,
    onClick: (ProductState) -> Unit,
) {
    val bundled = painterResource(R.drawable.ic_quick_add)
    val url = theme?.actions?.quickAddOverride
    Image(
        painter = if (url.isNullOrEmpty()) bundled else rememberAsyncImagePainter(url, placeholder = bundled, error = bundled),
        contentDescription = null,
        modifier = modifier.size(size.dp).clickable { onClick(state) },
    )
}
