package app.background

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import util.applyBackground as themedBackground

/** The themed colour [color] behind the content, in [shape]; a null colour leaves it unchanged. */
fun Modifier.applyBackground(color: String?, shape: Shape): Modifier = themedBackground(color, shape)
