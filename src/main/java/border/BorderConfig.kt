package border

import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder
import com.dorravex.model.theme.base.BorderStyle

/** [modifier] with the themed border [borderStyle] (unchanged when null). */
fun applyBorderConfig(modifier: Modifier, borderStyle: BorderStyle?): Modifier = modifier.applyBorder(borderStyle)
