package util

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.dorravex.model.theme.base.BorderStyle

/** [AppUtils.applyBackground] chained on the modifier: the themed colour behind the content. */
fun Modifier.applyBackground(color: String?, shape: Shape): Modifier =
    AppUtils.applyBackground(this, color, shape)

/** [AppUtils.applyBorder] chained on the modifier: the themed colour and border. */
fun Modifier.applyBorder(hexColor: String?, borderStyle: BorderStyle?): Modifier =
    AppUtils.applyBorder(this, hexColor, borderStyle)
