/*
 * Draws one page of a product image pager, using the image at that page index for the product at a
 * fixed row of a Ready state; tapping the image sets a shared flag to true.
 */
package app.main2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.call
import app.image2.ThemedImageBox
import modifiers.noRippleClickable

class ProductImagePage(
    private val state: Ready,
    private val row: Int,
    private val clickState: MutableState<Boolean>,
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // row must be a valid index into products, but a null product, a null image list or a page
        // past the list's end gives null.
        val image = state.products[row]
            .product
            ?.images
            ?.getOrNull(page)
        // With no image the page stays blank instead of failing.
        if (image != null) {
            composer.call {
                // remember keeps one lambda across recompositions; it only sets the flag to true
                // and never resets it.
                val onClick: () -> Unit = remember { { clickState.value = true } }
                ThemedImageBox(
                    modifier = Modifier.fillMaxSize().noRippleClickable(onClick),
                    imageUrl = image.url,
                    visible = true,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
