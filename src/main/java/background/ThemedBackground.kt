package background

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import util.applyBackground

/** [modifier] with the themed colour [color] behind the content in [shape] (unchanged when null). */
fun themedBackground(modifier: Modifier, color: String?, shape: Shape): Modifier = modifier.applyBackground(color, shape)
