package app.brands

import app.basket.BrandsViewState
import app.compose.content.ScreenContentItems
import app.compose.screens.ScreenContentRenderer
import config.VennConfig
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.brands.BrandsTheme
import drawing.ComposableBlock
import R.LazyListScope

/**
 * Builds the rows of the brands list; item order follows the calls below, so moving a block
 * reorders the screen.
 */
class BrandsListContent(
    val state: BrandsViewState,
    val brands: List<BrandItem>,
    val sections: LinkedHashMap<Char, List<BrandItem>>,
    val theme: BrandsTheme?,
    val onBrandClick: (BrandItem) -> Unit,
    val onSectionClick: (String) -> Unit,
    val config: ThemeConfig,
    val listener: VennConfig?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Favorites row appears only when there is at least one favorite; with none, nothing is
        // emitted for it.
        if (state.favorites.isNotEmpty()) {
            val lambda = ComposableBlock(
                ScreenContentRenderer(
                    state,
                    theme,
                    onBrandClick,
                    onSectionClick,
                    2,
                ),
                true,
                -1474788887,
            )
            scope.item(content = lambda)
        }
        // The brands row is skipped for an empty list, so no blank row is added.
        if (brands.isNotEmpty()) {
            val lambda2 = ComposableBlock(
                ScreenContentItems(theme, onBrandClick, brands, 1),
                true,
                494239264,
            )
            scope.item(content = lambda2)
        }
        // The bar and all lettered sections are emitted only when at least one section exists.
        if (sections.isNotEmpty()) {
            val lambda3 = ComposableBlock(
                BrandsBarContent(theme, 0),
                true,
                1280589921,
            )
            scope.item(content = lambda3)
            // LinkedHashMap keeps insertion order, so sections render in the order the caller
            // built them.
            for (mutableEntry in sections.entries) {
                val letter: Char = mutableEntry.key
                val value = mutableEntry.value
                val lambda4 = ComposableBlock(
                    BrandsSectionHeaderItem(letter, theme, config),
                    true,
                    1145209404,
                )
                scope.item(content = lambda4)
                // One item per brand in the section; a section with an empty list still gets its
                // header item.
                scope.items(
                    count = value.size,
                    content = ComposableBlock(
                        BrandListItemContent(value, listener, theme, onSectionClick, config, onBrandClick),
                        true,
                        773930373,
                    ),
                )
            }
        }
    }
}
