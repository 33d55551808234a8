package pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.ui.compose4.categoryModuleList
import app.ui3.BasketCheckoutBar
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VCategoryRow
import util.AppUtils

/**
 * One module of a config page (the homepage's and PageFragment's "vlayout" modules), drawn from
 * the page's loaded [pageData]: stacked images, custom image grids, category carousels, double
 * labels and category rows (the row's recommended products), each by its module composable. A
 * product card opens the product, its basket button the quick add, its restock button the restock
 * sheet; the row's "see all" opens its category. The other module types have no composable here
 * yet and draw nothing.
 */
@Composable
fun PageModule(
    moduleConfig: ModuleConfig,
    pageData: PageData,
    onOpenButtonLinkerClicked: (LinkConfig?) -> Unit,
    onOpenCategory: (String) -> Unit,
    onClickInstagramPost: (String) -> Unit,
    onProductCardClicked: (String) -> Unit,
    onQuickAdd: (String) -> Unit,
    onSubscribeToRestockNotification: (String) -> Unit,
    onNumberPickerClicked: (Any?) -> Unit,
) {
    when (moduleConfig.moduleType) {
        ModuleType.VStackImage -> ImageLayout(moduleConfig) { onOpenButtonLinkerClicked(it) }
        // A grid item without an image url opens no post.
        ModuleType.VCustomImageGrid -> ImageGridLayout(moduleConfig, pageData.customImageGridList, onOpenButtonLinkerClicked) { item ->
            item.imageUrl?.let(onClickInstagramPost)
        }
        ModuleType.VCategoriesCarousel -> categoryModuleList(moduleConfig, pageData.categoryList as Map<Any, Any>) { id ->
            id?.let(onOpenCategory)
        }
        ModuleType.VDoubleLabel -> BasketCheckoutBar.ModuleDoubleLabel(moduleConfig)
        // The page has no wishlist or quantity action for these cards, so those do nothing.
        ModuleType.VCategoryRow -> AppUtils.WishlistRecommendations(
            moduleConfig,
            pageData.recommendedListState,
            { product: Any? -> onProductCardClicked((product as ProductState).id) },
            { _: Any? -> },
            { product: Any? -> onSubscribeToRestockNotification((product as ProductState).id) },
            { _: Any?, _: Any? -> },
            { row: Any? -> (row as VCategoryRow).categoryId?.let(onOpenCategory) },
            { product: Any? -> onQuickAdd((product as ProductState).id) },
            { link: Any? -> onOpenButtonLinkerClicked(link as LinkConfig?) },
            onNumberPickerClicked,
            currentComposer,
            0,
        )
        else -> Unit
    }
}
