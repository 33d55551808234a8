package app.consent5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.items as ReadyCallback calls it: the key and content-type lambdas untyped (index in, value out). */
internal fun LazyListScope.items(
    count: Int,
    key: (Any?) -> Any?,
    contentType: (Any?) -> Any?,
    itemContent: @Composable LazyItemScope.(Int) -> Unit,
) = items(count, { key(it)!! }, { contentType(it) }, itemContent)
