/*
 * Draws one row of a themed list. The row is a full-width skeleton whose height is held between 10
 * and 200 dp, followed by a separator unless the row is the last entry of items.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import listui.ThemedListSeparator
import listui.ThemedListSkeleton
import app.productpage.ProductListLambda

class ThemedListRenderer(
    val isHeadless: Int,
    val headerLabelTheme: LabelTheme?,
    val listTheme: ListTheme,
    val onItemSelected: (Any) -> Unit,
    val separatorTheme: ListSeparatorTheme,
    val items: ArrayList<*>,
) {
    @Composable
    operator fun invoke(index: Int, list: List<*>) {
        val theme: LabelTheme?
        val columnModifier = Modifier.fillMaxWidth(1.0f).heightIn(
            10.dp,
            200.dp,
        )
        // Only the first row gets the header label theme, and only when isHeadless is 1. Every
        // other case passes null.
        if (index == 0) {
            if (isHeadless == 1) {
                theme = headerLabelTheme
            } else {
                theme = null
            }
        } else {
            theme = null
        }

        // Remembered per list, so the item lambda is rebuilt only when a different list arrives.
        val item = remember(list) { @Suppress("UNCHECKED_CAST") ProductListLambda(list as List<Any>, 2) }
        ThemedListSkeleton(
            columnModifier,
            list,
            listTheme,
            theme,
            onItemSelected,
            separatorTheme,
            item,
        )
        // Separator after every row except the last one
        if (index != items.size - 1) {
            // The check is made against items rather than list. With three items, rows 0 and 1 get
            // a separator and row 2 does not.
            ThemedListSeparator(listTheme)
        }
    }
}
