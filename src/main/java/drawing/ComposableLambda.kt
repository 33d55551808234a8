package drawing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The minified form of Compose's composableLambdaInstance with its arguments in the caller's order
 * (block, tracked, key), typed as the lazy item content the callers hand to LazyListScope.item.
 */
@Suppress("UNCHECKED_CAST")
fun ComposableLambda(block: Any, tracked: Boolean, key: Int): @Composable LazyItemScope.() -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable LazyItemScope.() -> Unit
