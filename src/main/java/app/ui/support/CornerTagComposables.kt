package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder
import app.venn.util.ListCellRow
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellIconTheme

/** The list cell label that `app.animation.LabelCellContent` restarts. */
object CornerTagComposables {

    /** A list cell: [text] in the [labelTheme] with the cell's selection icon, inside the cell's border. */
    @JvmStatic
    @Composable
    fun RenderListCellLabel(
        modifier: Modifier,
        labelTheme: LabelTheme?,
        enabled: Boolean,
        text: String,
        iconTheme: ListCellIconTheme?,
        borderStyle: BorderStyle?,
    ) {
        ListCellRow(modifier.applyBorder(borderStyle), labelTheme, enabled, text, iconTheme)
    }
}
