package conditional

import androidx.compose.ui.Modifier

/**
 * [modifier] changed by [block] when [condition] holds, else by [otherwise] (unchanged when that is
 * null).
 */
fun thenIf(
    modifier: Modifier,
    condition: Boolean,
    otherwise: ((Modifier) -> Modifier)?,
    block: (Modifier) -> Modifier,
): Modifier = if (condition) block(modifier) else otherwise?.invoke(modifier) ?: modifier
