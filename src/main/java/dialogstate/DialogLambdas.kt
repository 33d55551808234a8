package dialogstate

import androidx.compose.runtime.MutableState

/**
 * Dismiss handler of a confirm dialog whose state holds (visible, item) ([kind] 2: the address
 * delete dialog): hides the dialog and forgets the item.
 */
class DialogLambdas(private val kind: Int, private val state: MutableState<Any?>) : Function0<Unit> {
    override fun invoke() {
        state.value = Pair(false, null)
    }
}
