package app.booking.ui

import androidx.compose.foundation.layout.Box
import app.ui.content.TopBarScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.call

/**
 * Two interchangeable lambdas used as top-bar content slots; each renders one box whose modifier
 * is a 24 dp size.
 */
internal fun interface VennTopBarScope : Function3<TopBarScope, Composer?, Int, Unit> {
    companion object {
        val firstVariant = VennTopBarScope { scope, composer, changed ->
            // Skip recomposition when nothing changed and the composer allows it
            if ((changed and 0x11) != 16 || !composer!!.skipping) {
                // Reached on first composition, when a tracked input changed, or when the composer
                // refuses to skip.
                composer!!.call { Box(Modifier.size(24.dp)) }
            } else {
                composer.skipToGroupEnd()
            }
        }

        /**
         * Same body as firstVariant, so either can fill a slot with identical output.
         */
        val secondVariant = VennTopBarScope { scope, composer, changed ->
            if ((changed and 0x11) != 16 || !composer!!.skipping) {
                composer!!.call { Box(Modifier.size(24.dp)) }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
