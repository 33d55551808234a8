@file:JvmName("ConditionalModifiers")

package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * [ifTrue] applied to this modifier when [condition] holds, else [ifFalse] (this modifier
 * unchanged when there is none). Both blocks may call composables.
 */
fun Modifier.conditional(
    condition: Boolean,
    ifFalse: (@Composable Modifier.() -> Modifier)? = null,
    ifTrue: @Composable Modifier.() -> Modifier,
): Modifier = composed { if (condition) ifTrue() else ifFalse?.invoke(this) ?: this }

/** Clickable without the press ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    composed { clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick) }

/** [conditional] under the name that the product page's sticky bars call. */
fun Modifier.thenIf(
    condition: Boolean,
    ifFalse: (@Composable Modifier.() -> Modifier)? = null,
    ifTrue: @Composable Modifier.() -> Modifier,
): Modifier = conditional(condition, ifFalse, ifTrue)
