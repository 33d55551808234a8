package app.compose.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import spacing.padding

/**
 * The favourite mark at the end of a favourite brand's label: a tap removes [brand] from the
 * favourites through [onRemoveClick]. Padded by the list cell's icon theme.
 */
@Composable
internal fun FavouriteBrandRemoveAction(
    theme: FavouriteBrandsTheme?,
    onRemoveClick: (BrandItem) -> Unit,
    brand: BrandItem,
) {
    Image(
        painter = painterResource(2131231911),
        contentDescription = null,
        modifier = Modifier
            .padding(theme?.list?.cell?.icon?.padding)
            .clickable { onRemoveClick(brand) },
    )
}
