package app.compose.lambdas2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier.size for ComposeSlot (Java can't call it: its Dp parameter gives it a mangled name);
 * size is in dp.
 */
fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.padding on all sides, in dp, for Java callers (PreviewContentLambda). */
fun paddingDp(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
