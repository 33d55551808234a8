/*
 * Keyboard action handler chosen by caseIndex: 0, 2, 6 or 10 clears focus, and every other value
 * moves focus to the next field downward.
 */
package app.bundle.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(
    private val target: FocusManager,
    private val caseIndex: Int,
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {
        when (caseIndex) {
            0, 2, 6, 10 -> target.clearFocus()
            else -> target.moveFocus(FocusDirection.Down)
        }
    }
}
