package app.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.currentComposer
import app.ui3.BasketCheckoutBar

// The Composer calls the account buttons' lambdas make, under the names they make them by.

fun Composer.isSkipping(): Boolean = skipping

fun Composer.startGroup(key: Int) = startReplaceGroup(key)

fun Composer.endGroup(@Suppress("UNUSED_PARAMETER") changed: Boolean) = endReplaceGroup()

/** [modifier] with [ifTrue] applied when [condition] holds, else [ifFalse] (or unchanged). */
fun BasketCheckoutBar.Companion.conditional(
    modifier: Modifier,
    condition: Boolean,
    ifFalse: ((Modifier, Composer, Int) -> Modifier)?,
    ifTrue: (Modifier, Composer, Int) -> Modifier,
): Modifier = modifier.composed {
    if (condition) ifTrue(this, currentComposer, 0) else ifFalse?.invoke(this, currentComposer, 0) ?: this
}

/** The delete-account button's click: hands it to the screen's handler. */
class DeleteAccountClick(private val context: android.content.Context, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
