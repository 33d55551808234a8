/*
 * Wraps a wishlist button as box content. invoke composes WishlistButton at the box's top end when
 * wishlisting is enabled and forwards clicks to the stored callback, or skips the group when the
 * composer allows it.
 */
package app.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.call
import wishlist.WishlistButton
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class ProductCellWishlistLambda(
    val options: ProductCellOptions,
    val state: ProductState,
    val inWishlist: Boolean,
    val theme: ProductCellTheme?,
    val onAddToWishlistClicked: Function1<Any?, Unit>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, intValue: Int) {
        // With neither scope flag set under mask 6, asks the composer whether scope changed: 4 if
        // so, 2 if not.
        val changed: Int = if ((intValue and 6) == 0) {
            intValue or (if (composer.changed(scope)) 4 else 2)
        } else {
            intValue
        }
        if ((changed and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (options.isAddToWishlistEnabled) {
            val modifier = with(scope) { Modifier.align(Alignment.TopEnd) }
            composer.call {
                WishlistButton(modifier, state, inWishlist, theme = theme, onClick = { onAddToWishlistClicked.invoke(it) })
            }
        }
    }
}
