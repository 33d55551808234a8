/*
 * Renders one corner tag as a composable lambda over a BoxWithConstraintsScope, with tag, product
 * state and kind fixed at construction.
 */
package app.product.cell

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.CornerTag
import cornertag.CornerTagComposables
import tagalign.BoxScopeAlignment

class CornerTagContent(
    val tag: CornerTag,
    val state: ProductState,
    val kind: Int,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composer.call {
        val tagModifier = when (kind) {
            // Only kind 5 aligns the tag by tag.alignment; any other kind, e.g. 0, gets a bare
            // Modifier.
            5 -> BoxScopeAlignment.align(scope, tag.alignment)
            else -> Modifier
        }
        CornerTagComposables.Tag(tagModifier, tag, state)
    }
}
