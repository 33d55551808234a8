package app.hybrid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.search.ViewState
import app.search.ui.ListPane
import app.support2.ColorUtils2
import app.theme.mapping.FragmentStyle
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import config.ButtonLinker
import locals.LocalShopTheme
import modifiers.noRippleClickable

/**
 * The shop's categories as tabs over the selected category's menu: a row of the top-level
 * categories in the shop theme's tab styles (the selected one, [ViewState.selectedTabIndex], with
 * its indicator line; a tap hands the tab to [onTabClicked]) and under it the shop list of the
 * selected category ([ListPane]; a tap on a category hands it to [onItemClicked]). The menu holds
 * no products or links, so the product and link callbacks aren't called.
 */
@Composable
fun HybridView(
    modifier: Modifier,
    state: ViewState,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Int, Category) -> Unit,
    buttonLinker: ButtonLinker,
    router: Router,
    fragmentStyle: FragmentStyle,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    val tabBar = LocalShopTheme.current.tabBar
    Column(modifier) {
        LazyRow(Modifier.fillMaxWidth()) {
            itemsIndexed(state.categories) { index, category ->
                val selected = index == state.selectedTabIndex
                val style = if (selected) tabBar?.selectedTabStyle ?: tabBar?.tabStyle else tabBar?.tabStyle
                Column(Modifier.noRippleClickable { onTabClicked(index, category) }) {
                    ThemedLabel(text = category.name, theme = style?.label)
                    if (selected) {
                        Column(
                            Modifier.fillMaxWidth()
                                .height((style?.indicatorHeight ?: 2).dp)
                                .background(Color(ColorUtils2.parseColorOrDefault(-16777216, style?.indicatorColor)))
                        ) {}
                    }
                }
            }
        }
        ListPane(Modifier.weight(1f), state, onItemClicked)
    }
}
