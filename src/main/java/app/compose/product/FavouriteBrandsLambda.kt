package app.compose.product

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brands.FavouriteBrandsListFooter
import com.dorravex.model.theme.brands.FavouriteBrandsTheme

/**
 * Builds the lambdas that ViewLambda and the favourites row hand to Compose, so each one captures
 * only the theme it is given.
 */
object FavouriteBrandsLambda {
    /** Applied through `conditional`; the theme and its height must be set. */
    fun heightModifier(theme: FavouriteBrandsTheme?): @Composable Modifier.() -> Modifier = {
        height(theme!!.height!!.dp)
    }

    /** Item placed after the brands in the favourites row. */
    fun footerItem(theme: FavouriteBrandsTheme?): @Composable LazyItemScope.() -> Unit = {
        FavouriteBrandsListFooter(theme)
    }
}
