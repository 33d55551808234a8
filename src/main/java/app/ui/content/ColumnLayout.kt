/*
 * Passes the modifier, padding and row builder straight to LazyColumn; with the default zero
 * padding, the first and last rows sit flush against the column's edges.
 */
package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A lazy column of the rows that [contentRowAndColumn] adds, inside [contentPadding]. */
@Composable
fun ColumnLayout(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    contentRowAndColumn: LazyListScope.() -> Unit,
) {
    // LazyColumn composes the rows the builder adds only as they come into view.
    LazyColumn(modifier = modifier, contentPadding = contentPadding, content = contentRowAndColumn)
}
