package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call

/**
 * An empty Box with the given modifier, emitted through a compiled lambda's composer (the lazy
 * lists' spacer items, account.textfield.LazySpacerItem).
 */
object BoxContainer {
    @JvmStatic
    fun content(composer: Composer, modifier: Modifier) {
        composer.call { Box(modifier) }
    }
}
