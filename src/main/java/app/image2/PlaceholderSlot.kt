package app.image2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Selected by mode: 0 and 1 render an empty slot for a RowScope, any other value sizes a Modifier
 * to 28dp.
 */
class PlaceholderSlot(private val mode: Int) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        return when (mode) {
            0, 1 -> {
                p1 as RowScope
                // Empty slot content: only skips when nothing changed
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val modifier = p1 as Modifier
                // The replace group keeps the key 523660724 stable so the composer can match this
                // call across recompositions.
                p2.startReplaceGroup(523660724)
                val result = modifier.size(28.dp)
                p2.endReplaceGroup()
                result
            }
        }
    }
}
