package app.main2

import Mq.ClickModifiers
import X0.IconColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.image2.ThemedImageBox

class ProductImagePage(
    private val state: ListState.Ready,
    private val row: Int,
    private val clickState: MutableState<Boolean>,
) : @Composable (PagerScope.(Int) -> Unit) {

    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // The row must be a valid index into products. A missing product or images list, or a page
        // past the last image, draws nothing.
        val image = state.products[row]
            .product
            ?.images
            ?.getOrNull(page)
        if (image != null) {
            // Remembered so the same lambda is reused across recompositions. Tapping sets the
            // shared click state to true and never resets it here.
            val onClick: () -> Unit = remember { { clickState.value = true } }
            ThemedImageBox(
                modifier = ClickModifiers.noRippleClickable(Modifier.fillMaxSize(), onClick),
                imageUrl = image.url,
                contentScale = IconColors.Default,
            )
        }
    }
}
