/*
 * Supplies composable behaviour for one navigation bar option, chosen by kind: kinds 0 and 1 size
 * a Modifier from the icon's width and height, and the other kinds render a Text in a RowScope
 * from the link title or the item title.
 */
package app.image2

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import androidx.compose.ui.graphics.Color as ComposeColor

// Composable lambda bodies for a navigation bar option item; [kind] selects which one runs.
class NavigationBarOptionsLambda(val item: NavigationBarOptionsItem, val kind: Int) : @Composable (Any) -> Any {
    @Composable
    override fun invoke(p: Any): Any = when (kind) {
        // Throws if the icon, its size or its width is null; the number is used directly as dp.
        0 -> (p as Modifier).width(item.icon!!.size!!.width!!.toFloat().dp)
        1 -> (p as Modifier).height(item.icon!!.size!!.height!!.toFloat().dp)
        // The colour string goes through Color.parseColor, which throws on an unrecognised format;
        // without a colour the text stays Unspecified.
        2 -> {
            p as RowScope
            Text(
                text = item.link.title ?: "",
                color = item.icon?.color?.let { ComposeColor(Color.parseColor(it)) } ?: ComposeColor.Unspecified,
            )
        }
        3 -> {
            p as RowScope
            Text(
                text = item.title?.text ?: "",
                fontSize = (item.title?.textStyle?.fontSize ?: 10).sp,
            )
        }

        else -> {
            p as RowScope
            Text(text = item.link.title ?: "", fontSize = 10.sp)
        }
    }
}
