package focus

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard actions of the sign-up name fields: [kind] 11 (first name) moves the focus to the next
 * field of the row, 12 (last name) down to the field below the row.
 */
class FocusLambdas(private val focusManager: FocusManager?, private val kind: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager?.moveFocus(if (kind == 11) FocusDirection.Next else FocusDirection.Down)
    }
}
