package app.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.compose.product.CarouselItemLambda
import app.compose.product.ListIndexLambda
import com.dorravex.model.api.RelatedCategory
import com.dorravex.model.theme.plp.VButtonCarousel
import app.compose.composableOf2

/** A horizontally scrolling row of carousel buttons. */
@Composable
fun CarouselRow(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyRow(modifier, content = content)
}

/**
 * One carousel button per related category, drawn in [style] as the shop's button carousel draws
 * its buttons; a click hands the category's id to [onClick].
 */
fun LazyListScope.relatedCategoryButtons(
    categories: List<RelatedCategory>,
    style: VButtonCarousel?,
    onClick: (String) -> Unit,
) {
    val itemContent = CarouselItemLambda(categories, style, { category: RelatedCategory -> onClick(category.id) }, 3)
    @Suppress("UNCHECKED_CAST")
    items(
        categories.size,
        contentType = ListIndexLambda(categories, 3),
        itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)),
    )
}
