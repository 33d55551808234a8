/*
 * Draws the panel shown over a story image once the story has appeared: a vertical stack on the
 * theme's background. It holds an optional horizontal strip of recommended product cards above a
 * row of the look's actions. Every tap is handed to a caller's callback with either a recommended
 * product or the look itself, and the panel keeps no state of its own.
 */
package app.main2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.story.StoryTheme
import config.VennConfig
import util.applyBackground

/**
 * The occasions story's panel over the current look ([product], image [imageIndex]): once the story
 * has [appeared], the products recommended for this image as a row of cards (a tap opens the
 * product), then the products button with this image, and the look's wishlist, share and bag
 * actions.
 */
@Composable
fun StoryProductOverlay(
    modifier: Modifier,
    recommendations: List<ProductState>,
    vennConfig: VennConfig,
    imageConfig: ImageConfig?,
    theme: StoryTheme,
    appeared: MutableState<Boolean>,
    product: ProductState,
    recommendationsViewModel: ViewModel,
    navigator: Router,
    imageIndex: Int,
    onAddToWishlist: (ProductState) -> Unit,
    onProductClicked: (ProductState) -> Unit,
    onAddToBag: (ProductState) -> Unit,
    onQuantityUpdated: (Int, ProductState) -> Unit,
    onShare: (ProductState) -> Unit,
    onQuantityPicker: (ProductState?) -> Unit,
) {
    // Reading appeared here ties the panel to that state. While it is false nothing is laid out at
    // all, background included, and a change to true recomposes and shows the panel.
    if (!appeared.value) return
    // Background comes before padding in the chain, so the 8dp inset sits inside the coloured
    // area.
    Column(
        modifier = modifier.applyBackground(theme.backgroundColor, RectangleShape).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Leaving out the strip when there are no recommendations also drops the 8dp gap the
        // column would put between it and the action row.
        if (recommendations.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(recommendations) { recommended ->
                    Column(modifier = Modifier.width(120.dp).clickable { onProductClicked(recommended) }) {
                        // A product with an empty image list falls back to its single imageUrl.
                        ThemedImage(
                            modifier = Modifier.width(120.dp).height(160.dp),
                            url = recommended.imagesUrl.firstOrNull() ?: recommended.imageUrl,
                            contentScale = ContentScale.Crop,
                        )
                        ThemedLabel(text = recommended.productName, theme = theme.titles)
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the products button whatever width the three icon buttons leave. A
            // tap passes the look itself, not a recommendation.
            Column(modifier = Modifier.weight(1f).clickable { onProductClicked(product) }) {
                // A missing image config or url becomes an empty string.
                ProductsButtonContent(theme, imageConfig?.url ?: "")
            }
            IconButton(onClick = { onAddToWishlist(product) }) {
                // The filled heart shows when the look is already in the wishlist, the outline
                // otherwise.
                Icon(painterResource(if (product.isInWishlist) R.drawable.typeface_heart_fill else R.drawable.typeface_heart), contentDescription = null)
            }
            IconButton(onClick = { onShare(product) }) {
                Icon(painterResource(R.drawable.ic_share), contentDescription = null)
            }
            IconButton(onClick = { onAddToBag(product) }) {
                Icon(painterResource(R.drawable.ic_bag), contentDescription = null)
            }
        }
    }
}
