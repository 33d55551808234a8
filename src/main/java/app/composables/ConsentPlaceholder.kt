package app.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.call

/**
 * The consent list's item lambdas, [kind] picking which. Kind 15 (app.consent5.ReadyCallback) is
 * the single item an empty list shows in place of its entries: an empty row of an entry's height
 * (app.ui.consent.WishlistButton.ConsentItem), so the layer keeps its size. [actions] is the
 * list's details callback; the empty row has no entry to open.
 */
class ConsentPlaceholder(private val actions: Any?, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            15 -> composer.call { Spacer(Modifier.fillMaxWidth().height(40.dp)) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
