package deletion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.base.BorderStyle

/**
 * What a swiped list cell uncovers: the cell's area filled with [color] (its corners rounded as the
 * cell's [borderStyle]), the delete [icon] in white at its end; a tap on the icon calls [onDelete].
 */
@Composable
fun DeleteBackground(color: String, borderStyle: BorderStyle?, icon: Painter, onDelete: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                ChatWindowHolder.parseColor(color) ?: Color.Red,
                RoundedCornerShape((borderStyle?.cornerRadius ?: 0).dp),
            ),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(end = 24.dp).size(24.dp).clickable { onDelete() },
            tint = Color.White,
        )
    }
}
