package app.compose.lambdas2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier.size for ComposeSlot (Java can't call it: its Dp parameter gives it a mangled name);
 * size is in dp.
 */
fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.padding on all sides, in dp, for Java callers (PreviewContentLambda). */
fun paddingDp(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.height in dp, for Java callers (productcell7's ImageComposable). */
fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** A Dp boxed as an object, for Java code that hands one to a composable lambda (PaddedContentLambda). */
fun boxedDp(value: Float): Any = value.dp

/** Modifier.width in dp, for Java callers (ProductCellDefaultContent's fixed-width cell). */
fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** The largest width a BoxWithConstraints allows its content, in dp, for Java callers (ProductImageContent). */
fun maxWidthDp(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
