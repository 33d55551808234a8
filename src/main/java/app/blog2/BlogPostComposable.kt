package app.blog2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow.BlogsRepository
import app.image2.ThemedImage
import app.navigation.VennNavigator
import app.onboarding.DeferredArgument
import app.startup2.ThemeTypefaces
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import config.VennConfig
import constants.AppConstants
import kotlinx.coroutines.flow.StateFlow

/**
 * The blog post's shoppable products (the post's metafield products the view model loads) as a
 * row of image and name cells; a cell opens its product. Nothing is drawn while the list is empty.
 */
@Composable
fun BlogPostComposable(
    state: StateFlow<List<ProductState>>,
    deferredArgument: DeferredArgument,
    vennConfig: VennConfig,
    blogsRepository: BlogsRepository,
    router: VennNavigator,
    appConstants: AppConstants,
    themeTypefaces: ThemeTypefaces,
) {
    val products by state.collectAsState()
    if (products.isEmpty()) return
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(products, key = { it.id }) { product ->
            Column(
                modifier = Modifier
                    .width(140.dp)
                    .clickable { router.showProductDetail(product.id) }
            ) {
                ThemedImage(url = product.imageUrl)
                ThemedLabel(text = product.productName, maxLines = 2)
            }
        }
    }
}
