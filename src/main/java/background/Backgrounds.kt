package background

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import util.applyBackground as background

/** This modifier with the hex [color] as its background in [shape] (unchanged without a colour). */
fun Modifier.applyBackground(color: String?, shape: Shape): Modifier = background(color, shape)
