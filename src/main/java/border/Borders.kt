package border

import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder as border
import com.dorravex.model.theme.base.BorderStyle

/** This modifier with the border of [borderStyle] (unchanged without one). */
fun Modifier.applyBorder(borderStyle: BorderStyle?): Modifier = border(borderStyle)
