/*
 * Draws one list or pager item for several screens, picking the content by kind and unpacking the
 * three captured values into that kind's typed inputs. Callers use an instance wherever a
 * four-argument composable item lambda is expected. invoke casts the composer and change flags and
 * hands them, with the receiver and argument, to invokeComposable, which runs Content. Content
 * reads argument as the item index in every kind except 1 and 3, where it is an image URL and
 * receiver is the Modifier to build on. Each kind expects its captures in a fixed order, so a
 * capture of the wrong type throws a ClassCastException at its cast.
 */
package app.bundle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.blog.BlogCategoryFragment
import blog.BlogFragment
import app.blog.BlogViewState
import app.blog.ui.BlogPostCell
import app.category.CategoryGridItem
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import app.filter.FilterGroupValueState
import androidx.paging.compose.LazyPagingItems
import app.image2.ThemedImage
import app.image2.ThemedImageBox
import app.main2.ProductImagePage
import app.main2.Ready
import app.synerix.ImageSizeModifier
import app.synerix.passthrough
import app.ui.compose.applyBorder
import androidx.compose.foundation.clickable
import spacing.padding
import modifiers.conditional
import util.applyBackground
import androidx.compose.runtime.currentComposer
import util.AppUtils
import app.ui.label.ThemedLabel
import app.support2.ColorUtils2
import com.dorravex.model.api.Category
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.config.BundleTheme
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.filter.ActiveFiltersStackTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.super_cell.SuperImageView
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VRelatedProductsSelector
import app.compose.composableOf2
import app.compose.invokeComposable
import androidx.compose.runtime.Composer
import modifiers.thenIf

// Shared composable item content; kind selects which item is drawn from the three captured values.
class ComposeItemLambda(val firstCapture : Any?, val secondCapture : Any?, val thirdCapture : Any?, val kind : Int) : (Any?, Any?, Any?, Any?) -> Any? {

    // Compiled, a composable (Any?, Any?) -> Unit also takes the composer and the change flags,
    // so it matches the four arguments of invoke.
    private val content: @Composable (Any?, Any?) -> Unit = { receiver, argument -> Content(receiver, argument) }

    /**
     * changed arrives boxed, so it is narrowed through Number to Int. composer must be the active
     * Composer or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver : Any?, argument : Any?, composer : Any?, changed : Any?): Any? =
        invokeComposable(content, receiver, argument, composer as Composer, (changed as Number).toInt())

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(receiver : Any?, argument : Any?) {
        // kind is fixed at construction, so one instance always draws the same kind of item. Any
        // value outside 0 to 8 falls through to the last branch.
        when(kind){
            0 -> run {
                val index = argument as Int
                val item = thirdCapture as MutableState<BundleViewState>
                val existingProductBundleConfig = secondCapture as ChooseProductBundleFragment
                val bundleTheme = firstCapture as BundleTheme?
                val colorTheme = item.value.colorList[index]
                val bundleCell = bundleTheme?.bundleList?.bundleCell

                // assignItem is a bound reference to the fragment's view model, so the cell calls
                // that view model directly.
                BundleItemCell(
                    item = colorTheme,
                    selected = item.value.selectedColor == item.value.colorList[index],
                    theme = bundleCell,
                    assignItem =existingProductBundleConfig.viewModel::assignItem
            ) }
            1 -> run {
                val modifier = receiver as Modifier
                val url = argument as String
                val cellTheme = secondCapture as ProductCellTheme?
                val constraintsScope = firstCapture as BoxWithConstraintsScope
                val scale = thirdCapture as ContentScale
                // The image always spans the full width available to the enclosing
                // BoxWithConstraints.
                val sizedModifier = modifier.width(constraintsScope.maxWidth)
                // Height scales the width by heightMultiplier, defaulting to 1 for a square. For
                // example, maxWidth 200.dp with a multiplier of 1.5 gives a 300.dp tall box.
                val height = constraintsScope.maxWidth * (cellTheme?.heightMultiplier ?: 1f)
                ThemedImageBox(
                    modifier = sizedModifier.height(height),
                    imageUrl = url,
                    imageTheme = cellTheme?.image,
                    visible = true,
                    contentScale = scale
                )
            }
            2 -> run {
                val index = argument as Int
                val theme = firstCapture as ActiveFiltersStackTheme?
                val groupValueListFilter = secondCapture as ArrayList<FilterGroupValueState>
                val onRemoveFilter = thirdCapture as (FilterGroupValueState) -> Unit

                val activeFilter = theme?.activeFilter
                // The background uses the border's corner radius, or square corners when there is
                // no border style. Clicking the chip passes its filter to onRemoveFilter whatever
                // canBeRemoved says; that flag only decides whether the icon and its gap are
                // drawn.
                Row(
                    modifier = Modifier
                        .applyBackground(activeFilter?.backgroundColor, RoundedCornerShape((activeFilter?.borderStyle?.cornerRadius ?: 0).dp))
                        .applyBorder(activeFilter?.borderStyle)
                        .clickable {
                            onRemoveFilter.invoke(groupValueListFilter[index])
                        }
                        .padding(activeFilter?.label?.padding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        if (groupValueListFilter[index].canBeRemoved){
                            val textColor = activeFilter?.label?.textStyle?.textColor
                            // Without a label text colour the icon is tinted black. Otherwise the
                            // colour string goes through ColorUtils2.parseColorOrDefault with the
                            // given default.
                            val tint = if (textColor != null) Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)) else Color.Black
                            // The icon has an empty content description and is followed by a fixed
                            // 8.dp gap before the label.
                            Icon(painterResource(2131232273), "", Modifier.size(6.dp), tint)
                            Spacer(Modifier.size(8.dp, 0.dp))
                        }
                        ThemedLabel(text = AppUtils.sortOrderLabel(groupValueListFilter[index].filterValueType, currentComposer), theme = theme?.activeFilter?.label)
                    }
                )
                // A gap follows every chip except the last. With three filters, only indices 0 and
                // 1 get one.
                if (index != groupValueListFilter.size - 1){
                    // The gap is the theme's horizontalSpacing, or 8.dp when the theme or value is
                    // null.
                    Spacer(Modifier.padding(start = (theme?.horizontalSpacing?.toFloat() ?: 8f).dp))
                }
            }
            3 -> run {
                val modifier = receiver as Modifier
                val url = argument as String
                val theme = firstCapture as SuperImageView?
                val orientation = secondCapture as ProductCardOrientation?
                val constraintsScope = thirdCapture as BoxWithConstraintsScope

                // Vertical cards use passthrough(). Every other orientation, including null, is
                // sized by ImageSizeModifier from the constraints scope and the theme.
                ThemedImage(
                    url = url,
                    imageTheme = theme?.image?.theme,
                    modifier = modifier.thenIf(
                        orientation == ProductCardOrientation.VERTICAL,
                        { passthrough() },
                        { with(ImageSizeModifier(constraintsScope, theme)) { imageSize() } }
                    ),
                )
            }
            4 -> run {
                val index = argument as Int
                val data = firstCapture as Map.Entry<*,List<Category>>
                val theme = secondCapture as VCategoryGrid
                val goto = thirdCapture as (Category) -> Unit

                // The entry's key is not used. index selects from the entry's category list and
                // must be within it.
                CategoryGridItem(data.value[index], theme, goto)
            }
            5 -> run {
                val index = argument as Int
                val products = firstCapture as List<RelatedProduct>
                val theme = secondCapture as VRelatedProductsSelector
                val onClick = thirdCapture as (RelatedProduct) -> Unit

                // index must be within products. A null title is shown as empty text, and a click
                // passes this exact product back.
                val item = products[index]
                ThemedLabel(
                    modifier = Modifier,
                    text = item.title.orEmpty(),
                    theme = theme.buttonStyle,
                    onClick = { onClick(item) }
                )
            }
            6 -> run {
                val index = argument as Int
                val blogTheme = firstCapture as BlogTheme?
                val blogPosts = secondCapture as List<BlogPost>
                val fragment = thirdCapture as BlogCategoryFragment

                val localContext = LocalContext.current
                // widthPixels divided by density gives the screen width in dp, e.g. 1080 px at
                // density 2.5 gives 432.
                val contentWidth = localContext.resources.displayMetrics.run { widthPixels / density }
                // With no blog theme the slot stays empty.
                if (blogTheme != null) {
                    BlogPostCell(null, blogPosts[index], blogTheme, contentWidth, fragment.router)
                }
            }

            7 -> run {
                val index = argument as Int
                val blogTheme = firstCapture as BlogTheme?
                val blogPosts = secondCapture as LazyPagingItems<*>
                val fragment = thirdCapture as BlogCategoryFragment

                val localContext = LocalContext.current
                val contentWidth = localContext.resources.displayMetrics.run { widthPixels / density }
                if (blogTheme != null) {
                    // LazyPagingItems.get also signals the pager to load around this index. It
                    // returns null for a placeholder, and nothing is drawn until the post arrives.
                    val post = blogPosts.get(index) as BlogPost?
                    if (post != null) {
                        BlogPostCell(null, post, blogTheme, contentWidth, fragment.router)
                    }
                }
            }
            8 -> run {
                val index = argument as Int
                val images = firstCapture as List<*>
                val state = secondCapture as Ready
                val theme = thirdCapture as MutableState<Boolean>

                // Each entry of images must already be a PagerState. Its pages are drawn by
                // ProductImagePage with the Ready state, this index and the Boolean state,
                // remembered under a fixed key.
                HorizontalPager(
                    state = images[index] as PagerState,
                    pageContent = composableOf2<PagerScope, Int>(rememberComposableLambda(2023742111, true, ProductImagePage(state, index,theme)))
                )

            }

            else -> run {
                val index = argument as Int
                val theme = firstCapture as BlogTheme?
                val fragment = secondCapture as BlogFragment
                val blogPosts = thirdCapture as MutableState<BlogViewState>

                val localContext = LocalContext.current
                // Here 30 is taken off the screen width, so 432 dp becomes 402.
                val contentWidth = localContext.resources.displayMetrics.run { widthPixels / density } - 30
                // Unlike kinds 6 and 7, the post is drawn even when the theme is null, and index
                // must be within the current blogPosts list.
                BlogPostCell(null, blogPosts.value.blogPosts[index], theme, contentWidth, fragment.router)
            }
        }
    }

}
