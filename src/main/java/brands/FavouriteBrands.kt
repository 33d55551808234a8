package brands

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support2.ColorUtils2
import com.dorravex.model.theme.brands.FavouriteBrandsTheme

/**
 * The favourite brands list in the argument order its restart lambda
 * (app.compose.product.ScreenContentLambda) passes: [ColorUtils2.FavouriteBrandsList].
 */
fun FavouriteBrands(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    theme: FavouriteBrandsTheme?,
    brands: List<*>,
    onItemClick: Function1<String, Unit>,
    onFavouriteIconClicked: Function1<Any?, Unit>,
) = ColorUtils2.FavouriteBrandsList(changed, composer, modifier, theme, brands, onItemClick, onFavouriteIconClicked)
