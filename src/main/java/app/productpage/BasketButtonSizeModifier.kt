/*
 * Builds a Compose modifier that sizes the basket button from the product page theme. Kind 0
 * applies the configured height and any other kind applies the configured width, both read as dp.
 * Each branch runs inside its own replaceable group with a distinct key, so changing kind swaps
 * the group instead of reusing it.
 */
package app.productpage

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.plp.ProductPageThemeConfig

class BasketButtonSizeModifier(
    private val config: ProductPageThemeConfig,
    private val kind: Int
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p: Modifier, composer: Composer, i: Int): Modifier {
        val o = composer
        return when (kind) {
            0 -> {
                o.startReplaceableGroup(-915228092)
                // The !! calls throw a NullPointerException if basketButton, its size or the
                // chosen dimension is null; the width branch below behaves the same way. A
                // configured height of 48 becomes 48.dp.
                val modifierC = p.height(config.basketButton!!.size?.height!!.dp)
                o.endReplaceableGroup()
                modifierC
            }

            else -> {
                o.startReplaceableGroup(-418904067)
                val modifierC = p.width(config.basketButton!!.size?.width!!.dp)
                o.endReplaceableGroup()
                modifierC
            }
        }
    }
}
