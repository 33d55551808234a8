package deletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.call
import app.ui.compose.applyBorder
import com.dorravex.model.theme.base.BorderStyle
import swipetodelete.DELETE_AREA_WIDTH
import util.applyBackground

/** The delete area behind a swipe-to-delete row. */
object DeleteBackground {

    /**
     * Fills the row in [color] within [border], with [icon] centred in the delete area at the end;
     * a tap on the area runs [onSwiped] (deletes the row's item).
     */
    fun deleteBackground(color: String, border: BorderStyle?, icon: Painter, onSwiped: () -> Any?, composer: Composer, changed: Int) {
        composer.call {
            Row(
                Modifier.fillMaxSize().applyBackground(color, RectangleShape).applyBorder(border),
                horizontalArrangement = Arrangement.End,
            ) {
                Box(
                    Modifier.width(DELETE_AREA_WIDTH.dp).fillMaxHeight().clickable { onSwiped() },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(icon, contentDescription = null)
                }
            }
        }
    }
}
