package app.composition

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose's composable lambda wrapper (minified constructor order: block, tracked, key): [block]
 * as the composable function type the call site expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda(block: Any, tracked: Boolean, key: Int): T = composableLambdaInstance(key, tracked, block) as T
