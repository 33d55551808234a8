package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import util.applyBackground

/** The themed colour [backgroundColor] behind the content, as a rectangle; a null colour leaves the modifier unchanged. */
fun Modifier.applyBackground(backgroundColor: String?): Modifier = applyBackground(backgroundColor, RectangleShape)
