/*
 * Wraps the category cell in a shadow sized by the cell theme's elevation.
 */
package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.ui.compose4.categoryCell
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme

/** The category cell raised by the cell theme's elevation. */
@Composable
fun ElevatedLinkCell(
    modifier: Modifier,
    discoverMenuItem: Category,
    listCellTheme: ListCellTheme?,
    onClick: () -> Unit,
) {
    // A null theme or a null elevation gives 0 dp and so no shadow; an elevation of 4f casts a 4
    // dp shadow.
    categoryCell(modifier.shadow((listCellTheme?.elevation ?: 0f).dp), discoverMenuItem, listCellTheme, onClick)
}
