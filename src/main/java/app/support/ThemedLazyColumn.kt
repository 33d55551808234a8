package app.support

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A lazy column of the account screen's rows, with the caller's padding and alignment. */
@Composable
fun ThemedLazyColumn(
    modifier: Modifier,
    contentPadding: PaddingValues,
    horizontalAlignment: Alignment.Horizontal,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, contentPadding = contentPadding, horizontalAlignment = horizontalAlignment, content = content)
}
