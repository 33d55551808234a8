/*
 * Picks the category cell layout from the configured cell style and forwards the item to the
 * matching composable. It reads the ConfigManager from the composition local, then resolves the
 * style and theme through VennStyles for the category cell screen configuration. Any label theme
 * passed in replaces the label of the resolved cell theme first. listTheme and separatorTheme
 * reach only the Pythagoras layout.
 */
package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import locals.LocalVennConfig
import app.ui.compose4.categoryCell
import app.di.ConfigManager
import com.dorravex.model.api.Category
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme

@Composable
fun renderCategoryByStyle(
    modifier: Modifier,
    discoverMenuItem: Category,
    theme: LabelTheme?,
    listTheme: ListTheme?,
    separatorTheme: ListSeparatorTheme?,
    onClick: () -> Unit
) {
    // This cast throws if the provided config is not a ConfigManager.
    val config = LocalVennConfig.current as ConfigManager
    val cellConfig = config.themeConfig.categoryCellTheme
    val cellStyle =
        VennStyles.getTheme(
            cellConfig,
            config.infoConfig,
            ScreenConfigurations.CategoryCellTheme
        )

    // The given label theme overrides the configured cell label
    var cellTheme = cellStyle.theme as ListCellTheme?
    if (cellTheme != null && theme != null) {
        // The override is dropped when no cell theme resolves, because there is no theme to copy
        // the label into.
        cellTheme = cellTheme.copy(label = theme)
    }
    // Any style other than Laplace, Pythagoras or Lagrange falls through to categoryCell.
    when (cellStyle.style){
        VennStyles.Laplace -> ElevatedLinkCell(modifier, discoverMenuItem, cellTheme, onClick)
        VennStyles.Pythagoras -> renderCategoryCell(modifier, discoverMenuItem, cellTheme, listTheme = listTheme, separatorTheme = separatorTheme, onClick = onClick)
        VennStyles.Lagrange -> ListCellWithBorder(modifier, discoverMenuItem, cellTheme, onClick)
        else -> categoryCell(modifier, discoverMenuItem, cellTheme, onClick)
    }
}
