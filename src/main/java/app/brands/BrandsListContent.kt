/*
 * Builds the brands screen's lazy list in a fixed order: a favourites block, a featured brands
 * row, then a list header and each letter's header followed by its brand rows. Each block is left
 * out when its source collection is empty. Every block is wrapped in a composable lambda around a
 * renderer class, and the shared theme, click handlers and config are passed down unchanged.
 */
package app.brands

import app.basket.BrandsViewState
import brands.ProductCellHost
import androidx.compose.ui.Modifier
import app.compose.screens.ScreenContentRenderer
import config.VennConfig
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.brands.BrandsTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.composableOf1
import app.compose.composableOf2

class BrandsListContent(
    val state: BrandsViewState,
    val brands: List<BrandItem>,
    val sections: LinkedHashMap<Char, List<BrandItem>>,
    val theme: BrandsTheme?,
    val onBrandClick: (BrandItem) -> Unit,
    val onSectionClick: (String) -> Unit,
    val config: ThemeConfig,
    val listener: VennConfig,
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item or scope.items call appends to the list, so the order of calls here is the
     * order on screen.
     */
    override fun invoke(scope: LazyListScope) {
        if (state.favorites.isNotEmpty()) {
            // Favourites are drawn by ScreenContentRenderer with kind 2 and receive the whole view
            // state rather than a list.
            val lambda = composableLambdaInstance(-1474788887, true, ScreenContentRenderer(
                    state,
                    theme,
                    onBrandClick,
                    onSectionClick,
                    2,
                ))
            scope.item(content = composableOf1<LazyItemScope>(lambda))
        }
        if (brands.isNotEmpty()) {
            // Featured brands take a single item and get the featured brands theme, which may be
            // null.
            scope.item { ProductCellHost.FeaturedBrandsList(Modifier, theme?.featuredBrands, onBrandClick, brands) }
        }
        if (sections.isNotEmpty()) {
            // BrandsBarContent with kind 0 draws the list header once above all sections.
            val lambda3 = composableLambdaInstance(1280589921, true, BrandsBarContent(theme, 0))
            scope.item(content = composableOf1<LazyItemScope>(lambda3))
            // LinkedHashMap keeps insertion order, so letters appear in the order the map was
            // filled and are not sorted here.
            for (mutableEntry in sections.entries) {
                val letter: Char = mutableEntry.key
                val value = mutableEntry.value
                // Each letter gets its own header item before its brands.
                val lambda4 = composableLambdaInstance(1145209404, true, BrandsSectionHeaderItem(letter, theme, config))
                scope.item(content = composableOf1<LazyItemScope>(lambda4))
                // This adds one lazy item per brand in the section, and BrandListItemContent gets
                // the section's list and each row's index.
                scope.items(
                    count = value.size,
                    itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(773930373, true, BrandListItemContent(value, listener, theme, onSectionClick, config, onBrandClick))),
                )
            }
        }
    }
}
