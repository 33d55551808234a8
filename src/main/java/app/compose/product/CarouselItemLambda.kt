/*
 * Renders one element of a lazy list for several kinds of carousel, chosen by caseId: brand items
 * (0 and 1), media (2), related categories (3), categories (4), plain strings (5), product-list
 * category items (6), and consent options for any other value. The lazy list calls invoke with its
 * item scope, the element index, the composer and the change bits. invoke reads items[index] and
 * casts it, and it also casts callback and extra to whatever that case expects, so all three must
 * match the chosen caseId. Every case first merges the scope and index change state into dirty,
 * and skips to the group end when nothing changed and the composer allows skipping. Otherwise it
 * opens a replace group with a fixed key, usually remembers a click action keyed on the callback
 * and the element, builds a modifier chain, emits a themed image, label or view, and closes its
 * groups in reverse order.
 */
package app.compose.product

import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.dorravex.model.api.Category
import com.dorravex.model.api.RelatedCategory
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.api.product.MediaType
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.config.ButtonCarouselCollectionStyle
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.brands.FeaturedBrandsTheme
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.VButtonCarousel
import app.collection.StoryVideoListener
import app.compose.call
import app.collection.StoryVideoView
import app.compose.lambdas.CategoryClickAction
import app.consent.ConsentItemCallback
import app.consent.ConsentOption
import app.dispatch.ClickCallback
import app.image2.ThemedImage
import app.image2.ThemedImageBox
import app.media.MediaClickAction
import app.plp.PlpCategoryItem
import app.productlist2.CategoryIdInvoker
import app.theme.mapping.Router
import app.theme.listcell.ListCellStyles
import util.applyBackground
import app.ui.compose.applyBorder
import androidx.compose.foundation.clickable
import app.ui.consent.WishlistButton
import app.ui.label.ThemedLabel
import spacing.padding

/**
 * A four-argument function object that the lazy list can call for each element. caseId picks the
 * rendering, while items, callback and extra are held untyped and cast inside each case. A
 * mismatch between them therefore fails with ClassCastException only when an element is first
 * drawn, not when the object is built.
 */
@OptIn(InternalComposeApi::class)
class CarouselItemLambda(
    val items: List<*>,
    val callback: Any?,
    val extra: Any?,
    val caseId: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Takes extra before callback and forwards both in the primary order. A caller holding a
     * one-argument function can pass it third, and the stored fields end up the same as with the
     * primary constructor.
     */
    constructor(items: List<*>, extra: Any?, callback: Function1<*, *>, caseId: Int) :
        this(items, callback, extra, caseId)

    /**
     * Dispatches on caseId, and each branch stands alone. A branch must leave the composer's
     * groups balanced: every startReplaceGroup it opens is closed by endReplaceGroup before it
     * returns, or the whole branch is skipped with skipToGroupEnd. Casts to function types only
     * check for Function1, so a wrong parameter type shows up only when the function runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // Bits under mask 6 describe the scope. When they are 0 the caller left them
                // unknown, so the composer is asked, and 4 is merged in if the scope changed or 2
                // if not. For example, changed = 0 with an unchanged scope gives dirty = 2.
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    // Index uses bits 0x30 in the same way: 32 when the composer reports a new
                    // index, 16 otherwise. A caller that already set these bits is taken as is.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 is 0x80 + 0x10 + 0x02 + 0x01, and 146 is the same value without 0x01. The
                // content is skipped only when scope and index are unchanged (2 and 16), bit 0x01
                // is clear, and the caller set 0x80. dirty never adds 0x80 itself, so a caller
                // that leaves it clear always gets the content drawn. Example: changed = 0x80 with
                // both unchanged gives 0x92 = 146, which skips when the composer is skipping.
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Requires a BrandItem at every index used in this case; another type, or an
                    // index out of range, throws here.
                    val item = items[index] as BrandItem
                    // Fixed group key. Each case and style branch uses its own outer key, so slots
                    // written by one branch are not matched against another's.
                    composer.startReplaceGroup(1609479603)
                    // Passes null first, then the item, with callback as the first brand action
                    // and extra as the second. Nothing is remembered in this case, so the call
                    // gets the raw functions on each pass.
                    composer.call { FavouriteBrandItemContent(null, item, callback as (BrandItem) -> Unit, extra as (BrandItem) -> Unit) }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    val item = items[index] as BrandItem
                    composer.startReplaceGroup(1152286790)
                    // Inner group around the remember step. Its key recurs throughout the class,
                    // and the groups are told apart by their position under different outer
                    // groups.
                    composer.startReplaceGroup(-1633490746)
                    val onClick = callback as (BrandItem) -> Unit
                    // Uses or rather than ||, so both checks always run. Each check reads and
                    // records a value in the composer's slots, and skipping one would shift the
                    // later slots. The action is rebuilt when the callback differs by equals or
                    // the item is a different instance.
                    val invalid = composer.changed(onClick) or composer.changedInstance(item)
                    var clickAction = composer.rememberedValue()
                    // Composer.Empty means nothing has been stored yet, as on the first
                    // composition, so the action is built even if neither key changed.
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = ClickCallback(1, onClick, item)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onItemClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    // The whole column is clickable, and because the remembered action is reused,
                    // the clickable modifier gets the same lambda across recompositions.
                    val modifier = Modifier.clickable(onClick = onItemClick as () -> Unit)
                    // Column layout node
                    composer.call {
                        Column(modifier, Arrangement.Top, Alignment.Start) {
                            val image = item.image
                            // extra is read as the featured-brands theme only in this case. A null
                            // theme or list passes null as imageTheme.
                            val theme = extra as FeaturedBrandsTheme?
                            val imageTheme = theme?.list?.image
                            composer.call { ThemedImage(url = image, imageTheme = imageTheme) }
                        }
                    }
                    // Closes the outer group; the inner remember group was already closed before
                    // the modifier was built.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Requires ShopifyMedia elements. The media type picks one of three child
                    // groups, each with its own key, so an element switching between image and
                    // video does not reuse the other type's slots.
                    val element = items[index] as ShopifyMedia
                    composer.startReplaceGroup(-2119247344)
                    when (element.type) {
                        MediaType.IMAGE -> {
                            composer.startReplaceGroup(-2119208316)
                            val src = element.src
                            composer.startReplaceGroup(-1633490746)
                            // The action keys only on the index. It is rebuilt when the index bits
                            // read 32, and left alone when they read 16. When bit 0x40 is set or
                            // the bits are 0, the xor exceeds 32 and the composer decides.
                            // Examples: 0x40 xor 0x30 = 0x70 = 112, and 0 xor 0x30 = 48.
                            val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) ||
                                (dirty and 0x30) == 32
                            var clickAction = composer.rememberedValue()
                            if (invalid || clickAction === Composer.Empty) {
                                // Here callback is cast to a MutableState, not a function, and the
                                // action is built from the index and that state.
                                clickAction = MediaClickAction(index, callback as MutableState<*>)
                                composer.updateRememberedValue(clickAction)
                            }
                            val onClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            // The image is scaled with Crop, and the remembered action makes the
                            // whole box clickable.
                            composer.call { ThemedImageBox(modifier = Modifier.clickable(onClick = onClick as () -> Unit), imageUrl = src, visible = true, contentScale = ContentScale.Crop) }
                            composer.endReplaceGroup()
                        }
                        MediaType.VIDEO -> {
                            composer.startReplaceGroup(-2118562245)
                            // One StoryVideoView is kept for the item, built with the context from
                            // LocalContext; placed below, it loads its video once and is released
                            // with the item.
                            val mediaPlayer = composer.cache(false) { StoryVideoView(composer.consume(LocalContext)) }
                            // Layout params are set on every pass, not only when the view is
                            // created, so the cached view always has MATCH_PARENT for both width
                            // and height.
                            mediaPlayer.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            val src = element.src
                            composer.startReplaceGroup(5004770)
                            var listener = composer.rememberedValue()
                            // Built only while the slot is empty and keyed on nothing. The first
                            // listener, and the state it took from extra, stay in place for later
                            // passes.
                            if (listener === Composer.Empty) {
                                listener = StoryVideoListener(0, extra as MutableState<Any?>)
                                composer.updateRememberedValue(listener)
                            }
                            val videoListener = listener as Function1<Any?, Unit>
                            composer.endReplaceGroup()
                            // The factory runs when the view node is created, so loadVideo
                            // receives the src and the listener from that pass.
                            composer.call { AndroidView(factory = { mediaPlayer.apply { loadVideo(src, videoListener) } }) }
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Any other media type emits nothing, but still opens and closes a
                            // group of its own.
                            composer.startReplaceGroup(-2117635965)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Same dirty computation as the other cases; the operands of or are written in a
                // different order, which gives the same result.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Requires RelatedCategory elements. In this case extra is the carousel theme,
                    // which may be null, and callback handles a category click.
                    val item = items[index] as RelatedCategory
                    composer.startReplaceGroup(609661098)
                    val theme = extra as VButtonCarousel?
                    val contentScale = ContentScale.FillHeight
                    val handleClick = callback as (RelatedCategory) -> Unit
                    // A null theme gives a null style and falls through to the text-only branch.
                    // The theme!! in the two style branches therefore cannot fail, since those
                    // branches are reached only when the style, and hence the theme, is non-null.
                    when (theme?.collectionsCarouselStyle) {
                        ButtonCarouselCollectionStyle.IMAGE_AND_TEXT -> {
                            composer.startReplaceGroup(609728150)
                            // A fixed 80 dp wide cell, with its height taken from the content.
                            val modifier = Modifier.width(80.dp).wrapContentHeight()
                            composer.startReplaceGroup(-1633490746)
                            val invalid = composer.changed(handleClick) or composer.changedInstance(item)
                            var columnClick = composer.rememberedValue()
                            if (invalid || columnClick === Composer.Empty) {
                                // The column's action is built with 0. The image and label inside
                                // it get their own actions built with 1 and 2, each remembered in
                                // its own group with the same keys.
                                columnClick = CategoryClickAction(handleClick, item, 0)
                                composer.updateRememberedValue(columnClick)
                            }
                            val onColumnClick = columnClick as () -> Unit
                            composer.endReplaceGroup()
                            val modifier1 = modifier.clickable(onClick = onColumnClick as () -> Unit)
                            // Column layout node
                            composer.call {
                                // The image and the label are stacked and centred horizontally and
                                // vertically within the 80 dp column.
                                Column(modifier1, Arrangement.Center, Alignment.CenterHorizontally) {
                                    composer.startReplaceGroup(-1633490746)
                                    val invalid2 = composer.changed(handleClick) or composer.changedInstance(item)
                                    var imageClick = composer.rememberedValue()
                                    if (invalid2 || imageClick === Composer.Empty) {
                                        imageClick = CategoryClickAction(handleClick, item, 1)
                                        composer.updateRememberedValue(imageClick)
                                    }
                                    val onImageClick = imageClick as () -> Unit
                                    composer.endReplaceGroup()
                                    val modifier3 = Modifier.clickable(onClick = onImageClick as () -> Unit)
                                    val imageLabel = theme!!.imageLabel
                                    // A missing image label, border style or radius gives 0f, so
                                    // the clip uses RoundedCornerShape(0.dp) and the corners stay
                                    // square. A radius of 12 gives 12.dp.
                                    val cornerRadius = imageLabel?.borderStyle?.cornerRadius?.toFloat() ?: 0f
                                    val modifier4 = modifier3.clip(RoundedCornerShape(cornerRadius.dp))
                                    // A null imageUrl is passed as an empty string, and the image
                                    // fills the height of its bounds.
                                    composer.call { ThemedImage(modifier = modifier4, url = item.imageUrl ?: "", imageTheme = theme.imageLabel?.image, contentScale = contentScale) }
                                    val modifier5 = Modifier.padding(theme.tagLabel!!.padding).wrapContentWidth()
                                    val name = item.name
                                    val tagLabel = theme.tagLabel
                                    composer.startReplaceGroup(-1633490746)
                                    val invalid3 = composer.changed(handleClick) or composer.changedInstance(item)
                                    var labelClick = composer.rememberedValue()
                                    if (invalid3 || labelClick === Composer.Empty) {
                                        labelClick = CategoryClickAction(handleClick, item, 2)
                                        composer.updateRememberedValue(labelClick)
                                    }
                                    val onLabelClick = labelClick as () -> Unit
                                    composer.endReplaceGroup()
                                    composer.call { ThemedLabel(modifier = modifier5, minLines = 1, text = name, theme = tagLabel, onClick = onLabelClick) }
                                }
                            }
                            composer.endReplaceGroup()
                        }
                        ButtonCarouselCollectionStyle.IMAGE -> {
                            composer.startReplaceGroup(611344986)
                            val cellSpacing = theme!!.cellSpacing
                            // A null cellSpacing falls back to 8, giving 8.dp of horizontal
                            // padding on each side; a cellSpacing of 12 gives 12.dp.
                            val modifier = Modifier.padding(horizontal = ((cellSpacing ?: 8).toFloat()).dp)
                            composer.startReplaceGroup(-1633490746)
                            val invalid = composer.changed(handleClick) or composer.changedInstance(item)
                            var clickAction = composer.rememberedValue()
                            if (invalid || clickAction === Composer.Empty) {
                                // In this style the image alone is clickable, with an action built
                                // with 3.
                                clickAction = CategoryClickAction(handleClick, item, 3)
                                composer.updateRememberedValue(clickAction)
                            }
                            val onImageClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            val modifier1 = modifier.clickable(onClick = onImageClick as () -> Unit)
                            val imageLabel = theme.imageLabel
                            val cornerRadius = imageLabel?.borderStyle?.cornerRadius?.toFloat() ?: 0f
                            val modifier2 = modifier1.clip(RoundedCornerShape(cornerRadius.dp))
                            composer.call { ThemedImage(modifier = modifier2, url = item.imageUrl ?: "", imageTheme = theme.imageLabel?.image, contentScale = contentScale) }
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Text-only style, also used when theme is null. In that case both
                            // padding and tagLabel are null and are passed on as null.
                            composer.startReplaceGroup(611999613)
                            val padding = theme?.tagLabel?.padding
                            val modifier = Modifier.padding(padding).wrapContentWidth()
                            val name = item.name
                            val tagLabel = theme?.tagLabel
                            composer.startReplaceGroup(-1633490746)
                            val invalid = composer.changed(handleClick) or composer.changedInstance(item)
                            var clickAction = composer.rememberedValue()
                            if (invalid || clickAction === Composer.Empty) {
                                // Built with 4, so each style branch builds its action with its
                                // own number.
                                clickAction = CategoryClickAction(handleClick, item, 4)
                                composer.updateRememberedValue(clickAction)
                            }
                            val onLabelClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            composer.call { ThemedLabel(modifier = modifier, minLines = 1, text = name, theme = tagLabel, onClick = onLabelClick) }
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Requires Category elements. In this case extra is the smart-search page
                    // state and callback takes the clicked category.
                    val item = items[index] as Category
                    composer.startReplaceGroup(1355987463)
                    // Takes the first metafield whose key is brand_image, or null when none
                    // matches. Its value becomes the image url in the IMAGE style.
                    val brandImage = item.metaFields.firstOrNull { it.key == "brand_image" }
                    val theme = extra as SmartSearchPageState?
                    val onClick = callback as (Category) -> Unit
                    // The style is read through two nullable levels, so a null theme or a null
                    // buttonCarousel goes to the label branch.
                    when (theme?.buttonCarousel?.collectionsCarouselStyle) {
                        ButtonCarouselCollectionStyle.IMAGE -> {
                            composer.startReplaceGroup(1356179910)
                            // These !! cannot fail, because matching IMAGE requires both theme and
                            // buttonCarousel to be non-null.
                            val cellSpacing = theme!!.buttonCarousel!!.cellSpacing
                            val modifier = Modifier.padding(horizontal = ((cellSpacing ?: 8).toFloat()).dp)
                            composer.startReplaceGroup(-1633490746)
                            val invalid = composer.changed(onClick) or composer.changedInstance(item)
                            var clickAction = composer.rememberedValue()
                            if (invalid || clickAction === Composer.Empty) {
                                clickAction = CategoryClickAction(onClick, item, 1)
                                composer.updateRememberedValue(clickAction)
                            }
                            val onImageClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            val modifier1 = modifier.clickable(onClick = onImageClick)
                            val imageLabel = theme.buttonCarousel!!.imageLabel
                            val cornerRadius = imageLabel?.borderStyle?.cornerRadius?.toFloat() ?: 0f
                            val modifier2 = modifier1.clip(RoundedCornerShape(cornerRadius.dp))
                            // With no brand_image metafield, an empty string is passed as the
                            // image url.
                            val value = brandImage?.value ?: ""
                            composer.call { ThemedImageBox(modifier = modifier2, imageUrl = value, imageTheme = theme.buttonCarousel!!.imageLabel?.image, visible = true, contentScale = ContentScale.FillHeight) }
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(1356853850)
                            // keeps the first padding value and sets the second to 0
                            val padding = theme?.buttonCarousel?.tagLabel?.padding?.let { it.copy(it.component1(), 0) }
                            val modifier = Modifier.padding(padding).wrapContentWidth()
                            val name = item.name
                            val tagLabel = theme?.buttonCarousel?.tagLabel
                            composer.startReplaceGroup(-1633490746)
                            val invalid = composer.changed(onClick) or composer.changedInstance(item)
                            var clickAction = composer.rememberedValue()
                            if (invalid || clickAction === Composer.Empty) {
                                // Built with 2, while the IMAGE branch builds its action with 1.
                                // The label shows item.name with isHtml = false.
                                clickAction = CategoryClickAction(onClick, item, 2)
                                composer.updateRememberedValue(clickAction)
                            }
                            val onLabelClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            composer.call { ThemedLabel(modifier = modifier, minLines = 1, text = name, theme = tagLabel, onClick = onLabelClick, isHtml = false) }
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Requires String elements. In this case callback carries the page state and
                    // extra carries the router, the reverse of the roles in the categories case.
                    val item = items[index] as String
                    composer.startReplaceGroup(59696108)
                    val theme = callback as SmartSearchPageState?
                    // keeps the first padding value and sets the second to 0
                    val padding = theme?.buttonCarousel?.tagLabel?.padding?.let { it.copy(it.component1(), 0) }
                    val modifier = Modifier.padding(padding).wrapContentWidth()
                    val tagLabel = theme?.buttonCarousel?.tagLabel
                    composer.startReplaceGroup(-1633490746)
                    val router = extra as Router
                    // Rebuilt when the router is a different instance or the text differs by
                    // equals.
                    val invalid = composer.changedInstance(router) or composer.changed(item)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        // Built with 13, the router and the text, so the string is both the label
                        // text and the value tied to the click.
                        clickAction = ClickCallback(13, router, item)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onLabelClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.call { ThemedLabel(modifier = modifier, minLines = 1, text = item, theme = tagLabel, onClick = onLabelClick, isHtml = false) }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // Requires PlpCategoryItem elements, with extra as an optional list-cell
                    // theme. The selection state picks the border, the background and the label
                    // theme.
                    val item = items[index] as PlpCategoryItem
                    composer.startReplaceGroup(-237526246)
                    val isSelected = item.isSelected
                    val theme = extra as ListCellTheme?
                    val borderStyle = if (theme != null) ListCellStyles.borderStyle(theme, isSelected) else null
                    composer.startReplaceGroup(-1633490746)
                    val onClick = callback as (PlpCategoryItem) -> Unit
                    val invalid = composer.changed(onClick) or composer.changedInstance(item)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = ClickCallback(18, onClick, item)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onItemClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    val modifier = Modifier.clickable(onClick = onItemClick as () -> Unit)
                    // Selected items take the background of theme.selected and the others that of
                    // theme.unselected. A missing theme or a missing state entry gives null.
                    val backgroundColor = if (theme != null) {
                        if (isSelected) theme.selected?.backgroundColor else theme.unselected?.backgroundColor
                    } else {
                        null
                    }
                    val modifier1 = modifier.applyBackground(backgroundColor, RectangleShape)
                    // The border is left off only when a style exists with width 0. Examples:
                    // width 2 goes to applyBorder, width 0 keeps modifier1 as is, and a null style
                    // goes to applyBorder(null).
                    val modifier2 = if (borderStyle == null || borderStyle.width != 0) {
                        modifier1.applyBorder(borderStyle)
                    } else {
                        modifier1
                    }
                    val label = if (theme != null) {
                        if (isSelected) theme.selected?.label else theme.unselected?.label
                    } else {
                        null
                    }
                    // The modifiers are chained as clickable, then background, then border, and
                    // the label theme is chosen by selection in the same way as the background.
                    composer.call { ThemedLabel(modifier = modifier2, text = item.label, theme = label) }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any caseId outside 0 to 6 lands here, including negative values.
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The same skip test written the other way round: it skips when the masked bits
                // equal 146 and the composer is skipping.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Requires ConsentOption elements, with callback taking the chosen option.
                    val item = items[index] as ConsentOption
                    composer.startReplaceGroup(-1447769276)
                    val onClick = callback as (ConsentOption) -> Unit
                    // Unlike the other cases, the item is compared by equals. An equal option that
                    // is a new instance keeps the old lambda, which still holds the earlier
                    // instance.
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        // A plain lambda is remembered here rather than a named action class.
                        clickAction = { onClick(item) }
                        composer.updateRememberedValue(clickAction)
                    }
                    val onItemClick = clickAction as () -> Unit
                    // The group is closed before the consent item is emitted, so that call sits
                    // outside the group.
                    composer.endReplaceGroup()
                    // extra is cast to a nullable ConsentItemCallback and passed along with the
                    // option and the remembered click.
                    composer.call { WishlistButton.ConsentItem(item, extra as ConsentItemCallback?, onItemClick) }
                }
            }
        }
    }
}
