package app.booking.ui

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import app.ui.content.BoxContainer
import app.ui.content.TopBarScope
import app.ui.layout.ModifierRoot
import runtime.ComposerImpl

/**
 * Two interchangeable lambdas used as top-bar content slots; each renders one box whose modifier
 * comes from ModifierRoot through d_2.p with 24.
 */
internal fun interface VennTopBarScope : Function3<TopBarScope, Composer?, Int, Unit> {
    companion object {
        val firstVariant = Function3<TopBarScope, Composer?, Int, Unit> { scope, composer, changed ->
            // Skip recomposition when nothing changed and the composer allows it
            if ((changed and 0x11) != 16 || !(composer as ComposerImpl).isSkipping()) {
                // Reached on first composition, when a tracked input changed, or when the composer
                // refuses to skip.
                BoxContainer.render(composer, d_2.p(ModifierRoot.instance, 24))
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
        }

        /**
         * Same body as firstVariant, so either can fill a slot with identical output.
         */
        val secondVariant = Function3<TopBarScope, Composer?, Int, Unit> { scope, composer, changed ->
            if ((changed and 0x11) != 16 || !(composer as ComposerImpl).isSkipping()) {
                BoxContainer.render(composer, d_2.p(ModifierRoot.instance, 24))
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
        }
    }
}
