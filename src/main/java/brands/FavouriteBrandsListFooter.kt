package brands

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import com.dorravex.model.theme.brands.FavouriteBrandsTheme

/**
 * The tile after the brands in the favourite brands row: the theme's placeholder image, at the
 * row's height. Nothing is drawn when the theme has no placeholder image.
 */
@Composable
fun FavouriteBrandsListFooter(theme: FavouriteBrandsTheme?) {
    val image = theme?.image ?: return
    ThemedImage(modifier = Modifier.fillMaxHeight(), url = image.url, imageTheme = image)
}
