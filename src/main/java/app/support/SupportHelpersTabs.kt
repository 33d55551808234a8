package app.support

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.call
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.base.TabBarTheme

/**
 * The indicator under the tab at [position] of [tabPositions], drawn with the caller's composer in
 * the selected tab style's indicator colour (black when unset) and height (2 dp when unset);
 * nothing when the row has no tab there.
 */
fun drawTabIndicator(position: Int, theme: TabBarTheme, tabPositions: List<Any>, composer: Composer) {
    val tab = tabPositions.getOrNull(position) as? TabPosition ?: return
    val style = theme.selectedTabStyle
    composer.call {
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tab),
            height = (style?.indicatorHeight ?: 2).dp,
            color = ChatWindowHolder.parseColor(style?.indicatorColor) ?: Color.Black,
        )
    }
}
