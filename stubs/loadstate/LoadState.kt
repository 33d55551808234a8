// Stands in for Compose's internal emoji font load state (internal to ui-text): a state fixed at
// a value, and the EmojiCompat callback that sets a state once the font has loaded.
package loadstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class ConstantState(override val value: Boolean) : State<Boolean>

class LoadStateCallback(private val state: MutableState<Boolean>, private val owner: Any) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
