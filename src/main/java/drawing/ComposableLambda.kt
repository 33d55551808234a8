package drawing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.composableOf1

/**
 * The minified form of Compose's composableLambdaInstance with its arguments in the caller's order
 * (block, tracked, key), typed as the lazy item content the callers hand to LazyListScope.item.
 */
@Suppress("UNCHECKED_CAST")
fun ComposableLambda(block: Any, tracked: Boolean, key: Int): @Composable LazyItemScope.() -> Unit =
    composableOf1<LazyItemScope>(composableLambdaInstance(key, tracked, block))
