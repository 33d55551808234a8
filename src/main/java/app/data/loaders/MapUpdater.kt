package app.data.loaders

import com.dorravex.model.shared.PageData
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VImageCarouselImageConfig

/**
 * Merges a streamed map of page blocks into the page data, the way [CategoryListUpdater] adds a
 * category list: kinds 0 (product page) and 4 (home page) carry image carousels, kinds 1 and 5
 * custom image grids. An entry under a block id already present replaces it.
 */
class MapUpdater(private val kind: Int, private val value: Map<*, *>) : (PageData) -> PageData {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: PageData): PageData = when (kind) {
        0, 4 -> data.copy(imageCarouselConfigs = data.imageCarouselConfigs + value as Map<String, List<VImageCarouselImageConfig>>)
        else -> data.copy(customImageGridList = data.customImageGridList + value as Map<String, List<VCustomImageGridItem>>)
    }
}
