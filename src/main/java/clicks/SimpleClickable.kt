package clicks

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A plain click on the element (enabled, with the default indication) running [onClick]. */
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
