package pages

import androidx.compose.runtime.Composable
import app.loyalty.tiers.ImageGridLayout
import app.loyalty.tiers.ImageLayout
import app.ui.compose4.categoryModuleList
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.PageData
import com.dorravex.model.theme.base.LinkConfig

/**
 * One module of a config page (the homepage's and PageFragment's "vlayout" modules), drawn from
 * the page's loaded [pageData]: stacked images, custom image grids and category carousels, each
 * by its module composable. The other module types have no composable here yet and draw nothing.
 */
@Composable
fun PageModule(
    moduleConfig: ModuleConfig,
    pageData: PageData,
    onOpenButtonLinkerClicked: (LinkConfig?) -> Unit,
    onOpenCategory: (String) -> Unit,
    onClickInstagramPost: (String) -> Unit,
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
        else -> Unit
    }
}
