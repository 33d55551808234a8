/*
 * Draws one item of a lazy list or pager page from four untyped slots, which each variant casts
 * back to its own types in invoke. Callers must fill first to fourth in the order the chosen
 * variant expects, and pass an index inside that variant's list. If a slot holds the wrong type, a
 * cast in invoke throws during composition.
 */
package filters

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import androidx.compose.foundation.clickable
import spacing.padding as themePadding
import app.ui.widgets.ImageCarouselItem
import app.venn.util.ListCellRow
import util.applyBackground
import androidx.compose.runtime.currentComposer
import util.AppUtils
import bralevex.CategoryRow
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.vlayout.VImageCarousel
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import com.dorravex.model.vlayout.VProductRelations
import app.product.ui3.ProductRelationCell
import java.util.Locale

/**
 * Item content for several lazy lists and the image carousel pager; [variant] selects which one is drawn.
 */
class FilterItemLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int,
) {
    /**
     * Builds a variant 2 instance. The parameters arrive as relations, then productState, but are
     * stored swapped (productState in first, relations in second) to match the casts in invoke.
     */
    constructor(
        relations: List<ProductRelation>,
        productState: ProductState,
        productRelations: VProductRelations,
        onRelationClicked: (ProductRelation) -> Unit,
    ) : this(productState, relations, productRelations, onRelationClicked, 2)

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (variant) {
            0 -> {
                // Filter value row: first is the theme, which may be null; second is the group's
                // values; third is the click callback; fourth is the owning group.
                val filtersTheme = first as FiltersTheme?
                val values = second as List<FilterGroupValueState>
                val onFilterValueClicked = third as (FilterGroupState, FilterGroupValueState) -> Unit
                val group = fourth as FilterGroupState
                val cell = filtersTheme?.detailList?.cell
                val isSelected = values[index].isSelected
                // Background, label style and icon each come from the selected or unselected cell
                // of the theme. With no theme or cell they are all null and are passed on as null.
                val backgroundColor =
                    if (isSelected) cell?.selected?.backgroundColor else cell?.unselected?.backgroundColor
                val label = if (isSelected) cell?.selected?.label else cell?.unselected?.label
                val icon = if (isSelected) cell?.selected?.icon else cell?.unselected?.icon
                val modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .applyBackground(backgroundColor, RectangleShape)
                    .clickable { onFilterValueClicked(group, values[index]) }
                    .themePadding(label?.padding)
                val text = AppUtils.sortOrderLabel(values[index].filterValueType, currentComposer)
                ListCellRow(modifier, label, isSelected, text, icon)
            }
            1 -> {
                // Carousel page: first is the carousel, second its image configs, third the module
                // config and fourth the image click callback.
                val carousel = first as VImageCarousel
                ImageCarouselItem(
                    Modifier.themePadding(carousel.imagePadding),
                    carousel,
                    (second as List<VImageCarouselImageConfig>)[index],
                    third as ModuleConfig,
                    fourth as (VImageCarouselImageConfig) -> Unit,
                )
            }
            2 -> {
                // Slot order here follows the secondary constructor: product state, relations,
                // layout, then the click callback.
                val relation = (second as List<ProductRelation>)[index]
                ProductRelationCell(
                    first as ProductState,
                    third as VProductRelations,
                    relation,
                    fourth as (ProductRelation) -> Unit,
                )
            }
            3 -> {
                // Category row: first is the bottom sheet style, third is a single tag passed
                // alongside this row's own tag, and fourth is the selection callback.
                val tag = (second as List<BlogCategoryTags>)[index]
                CategoryRow(
                    first as BottomSheetStyle,
                    tag,
                    third as BlogCategoryTags,
                    fourth as (BlogCategoryTags) -> Unit,
                )
            }
            else -> {
                // Label wheel: first holds the labels, second the list's first visible index,
                // third receives the selected label and fourth is the text modifier.
                val labels = first as ArrayList<String>
                // The modulo lets the list be longer than labels, so the labels repeat; with 5
                // labels, index 7 shows labels[2].
                val labelIndex = index % labels.size
                // Reading this State during composition makes the item recompose whenever
                // scrolling changes the first visible index.
                val firstVisibleIndex = second as State<Int>
                // The row right after the first visible one is the selected one
                if (index == firstVisibleIndex.value + 1) {
                    (third as MutableState<String>).value = labels[labelIndex]
                }
                Spacer(modifier = Modifier.height(6.dp))
                // Uses the same index test as the label write above, so only the selected row is
                // fully opaque and the others fade to 0.3. Locale.ROOT keeps the uppercasing
                // independent of the device locale.
                Text(
                    text = labels[labelIndex].uppercase(Locale.ROOT),
                    modifier = (fourth as Modifier)
                        .alpha(
                            if (index == firstVisibleIndex.value + 1) {
                                1.0f
                            } else {
                                0.3f
                            }
                        ),
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.02.em,
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}
