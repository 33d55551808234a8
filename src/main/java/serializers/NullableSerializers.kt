@file:JvmName("NullableSerializers")

package serializers

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.lambda2.TabBarAdapter
import app.compose.lambda2.TabBarPositionsLambda
import app.compose.call
import app.ui.label.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.TabBarTheme

/**
 * The tabs of a tab row (the tabs lambda app.compose.lambda2.TabBarAdapter runs; its indicator is
 * TabBarPositionsLambda's), drawn with the caller's composer: one tab an item of [items], each
 * labelled with the item's name (a category's name, any other item as its text) in the theme's
 * tab style, the one at [index] selected in the selected tab style (the plain tab style when it
 * has none). A tap hands the tab's index and item to [onTabClicked].
 */
fun tabBarContent(
    items: List<*>,
    index: Int,
    theme: TabBarTheme,
    onTabClicked: Function2<Any?, Any?, Any?>,
    composer: Composer,
) {
    items.forEachIndexed { position, item ->
        val selected = position == index
        val style = if (selected) theme.selectedTabStyle ?: theme.tabStyle else theme.tabStyle
        val title = if (item is Category) item.name else item?.toString().orEmpty()
        composer.call {
            Tab(
                selected = selected,
                onClick = { onTabClicked.invoke(position, item) },
                text = { ThemedLabel(text = title, theme = style?.label) },
            )
        }
    }
}

/**
 * A tab row of [items] in [modifier] (ProductOrTabBarAdapter's kind 0 restarts it): the tab at
 * [index] selected, under it TabBarPositionsLambda's indicator, the tabs TabBarAdapter's (see
 * [tabBarContent]); [kind] is the kind both lambdas are built with. A tap hands the tab's index
 * and item to [onTabClicked].
 */
@Composable
fun tabBar(
    modifier: Modifier,
    index: Int,
    theme: TabBarTheme,
    items: List<*>,
    kind: Int,
    onTabClicked: Function2<Any?, Any?, Any?>,
) {
    TabRow(
        selectedTabIndex = index,
        modifier = modifier,
        indicator = { positions -> TabBarPositionsLambda(index, theme, kind).invoke(positions, currentComposer, 0) },
    ) {
        TabBarAdapter(items, index, theme, onTabClicked, kind).invoke(currentComposer, 0)
    }
}
