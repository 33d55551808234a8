/*
 * Shows a story's product strip inside an animated visibility scope, switching on whether the
 * product list is empty. An empty list gets a fixed 200dp box with a centered loading indicator. A
 * non-empty list is handed to ProductList as a 350dp horizontal row of vertical cards. Both
 * branches write to the shared isExpanded state on tap, and the empty box also writes isPaused.
 * The caller's modifier is applied only in the list branch.
 */
package app.main2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.di.ConfigManager
import loading.LoadingIndicator
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.story.StoryTheme
import util.applyBackground

@Composable
fun AnimatedVisibilityScope.AnimatedProductsContent(
    products: List<ProductState>,
    storyTheme: StoryTheme,
    isExpanded: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    configManager: ConfigManager,
    navigator: AppNavigator,
    onProductClick: (ProductState) -> Unit,
    onWishlistClick: (ProductState) -> Unit,
    onAvailabilityClick: (ProductState) -> Unit,
    onLoadMore: (Int, Int) -> Unit,
    onRetry: (String) -> Unit,
    onItemVisible: (ProductState) -> Unit,
    isPaused: MutableState<Boolean>
) {
    // An empty list is treated as still loading, so no empty-state content is shown here, and the
    // emptyContent passed to ProductList is blank as well.
    if (products.isEmpty()) {
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .applyBackground(storyTheme.backgroundColor, RectangleShape)
                .pointerInput(Unit) {
                    // With the key Unit, the tap detector is installed once and is not restarted
                    // on recomposition.
                    detectTapGestures {
                        isPaused.value = false
                        isExpanded.value = false
                    }
                }
        ) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = configManager.themeConfig.loadingIndicatorColor.color
            )
        }
    } else {
        // The content height is 350dp less 8dp of vertical padding on each side, so 334dp remains
        // for the 180dp-wide cards.
        ProductList(
            modifier = modifier
                .fillMaxWidth()
                .height(350.dp)
                .applyBackground(storyTheme.backgroundColor, RectangleShape)
                .padding(vertical = 8.dp)
                .padding(horizontal = 8.dp)
                .pointerInput(Unit) {
                    // This pointerInput comes after the padding, so taps in the 8dp border do not
                    // reach it; unlike the loading box, a tap here leaves isPaused unchanged.
                    detectTapGestures { isExpanded.value = false }
                },
            showTitle = false,
            title = null,
            products = products,
            cardOrientation = ProductCardOrientation.VERTICAL,
            orientation = Orientation.Horizontal,
            styles = VennStyles.getStyle(
                configManager.infoConfig,
                ScreenConfigurations.ProductGridCell
            ),
            itemModifier = Modifier.width(180.dp),
            onItemClick = navigator::goToProduct,
            onProductClick = onProductClick,
            onWishlistClick = onWishlistClick,
            onAvailabilityClick = onAvailabilityClick,
            onLoadMore = onLoadMore,
            emptyContent = {},
            onRetry = onRetry,
            onItemVisible = onItemVisible,
        )
    }
}
