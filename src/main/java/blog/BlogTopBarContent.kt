package blog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Provides an empty top bar slot, so this screen adds no top bar content.
 */
object BlogTopBarContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing is shown in this top bar slot
    }
}
