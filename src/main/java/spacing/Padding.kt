package spacing

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.Padding

/**
 * Insets a themed element by its theme padding (dp; left is the start side, right the end side).
 * A missing padding adds no space.
 */
fun Modifier.padding(padding: Padding?): Modifier =
    if (padding == null) this
    else padding(start = padding.left.dp, top = padding.top.dp, end = padding.right.dp, bottom = padding.bottom.dp)

/** [padding] under the name that the account screens and the search bar call. */
fun Modifier.themePadding(padding: Padding?): Modifier = padding(padding)
