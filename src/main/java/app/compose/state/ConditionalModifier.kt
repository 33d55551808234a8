/*
 * Builds a height modifier during composition from a shared state that must hold a Dp. The kind
 * passed to the constructor picks the factor: 0 applies the stored height as it is, and any other
 * value multiplies it by 1.3.
 */
package app.compose.state

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

class ConditionalModifier(
    private val kind: Int,
    private val state: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()

        val composerImpl = composer
        when (kind) {
            0 -> {
                // The group must be closed on every path; each branch uses its own group key.
                composerImpl.startReplaceGroup(1339311425)
                // This read of state.value happens inside composition, so a new Dp in the state
                // changes the height. A value that is not a Dp throws ClassCastException.
                val unwrappedValue = (state.value as Dp).value
                val sizedModifier = modifier.height(unwrappedValue.dp)
                composerImpl.endReplaceGroup()
                return sizedModifier
            }

            else -> {
                composerImpl.startReplaceGroup(-115013856)
                // For a stored 40.dp the product is 52.0, so the height becomes 52.dp.
                val unwrappedValue = ((state.value as Dp).value * 1.3).toFloat()
                val sizedModifier = modifier.height(unwrappedValue.dp)
                composerImpl.endReplaceGroup()
                return sizedModifier
            }
        }
    }
}
