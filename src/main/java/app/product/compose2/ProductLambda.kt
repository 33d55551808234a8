/*
 * Wraps several composable item renderers behind one four-argument function, so lists, pagers and
 * cells can all hold the same callable type. invoke casts its untyped arguments and routes them by
 * kind to a private renderer. state and payload carry each renderer's data: a theme, a tag list, a
 * review response, paged posts or a gallery fragment. Most renderers first read the changed-flags
 * argument to decide whether their inputs differ from the last composition, and skip their group
 * when nothing changed. The secondary constructor builds the metafield tag row kind.
 */
package app.product.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import app.loyalty.tiers.ClickCallback
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.api.product.JudgeMeReview
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.product.MetaFieldTags
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.MetafieldTags
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.vlayout.VReviewCards
import app.support2.ColorUtils2
import app.compose.call
import app.fragment.InstagramFeedFragment
import app.fragment.ProductSelectCallback
import app.gallery2.GalleryFragment
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import image.PostImageContent
import reviews.ReviewViews
import shoppable.ShoppableInstagramPost
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement

/**
 * Neither state nor payload is checked on construction. Each renderer casts them to the type it
 * expects, so a mismatched kind fails with a ClassCastException only when invoked.
 */
class ProductLambda(val kind: Int, val state: Any?, val payload: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 3. Here payload is the tag list indexed by the caller, and state supplies the
     * metafield label and separator themes.
     */
    constructor(payload: List<*>, state: ProductCellTheme) : this(3, state, payload)

    /**
     * Only kind 0 reads p1. The other kinds take an index or theme in p2, the composer in p3 and
     * changed flags in p4. Any kind outside 0 to 5, negative values included, falls through to the
     * gallery pager.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> invoke0(p1, p2, p3, p4)
        1 -> invoke1(p2, p3, p4)
        2 -> invoke2(p2, p3, p4)
        3 -> invoke3(p2, p3, p4)
        4 -> invoke4(p2, p3, p4)
        5 -> invoke5(p2, p3, p4)
        else -> invokePager(p2, p3)
    }

    // Product cell image; reports the themed image height (120 by default) through the callback.
    private fun invoke0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifier = p1 as Modifier
        val imageUrl = p2 as String
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // The two low bits describe the modifier argument. When both are clear its state is
        // unknown, so the composer compares it and records 4 for changed or 2 for unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as Composer).changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x10 and 0x20 do the same for the image url, giving 32 when it changed and 16 when
        // it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(imageUrl)) 32 else 16)
        }
        // The mask test against 146 holds only when both arguments are marked unchanged, the 0x80
        // bit is set and the low force bit is clear. Even then, the body is skipped only if the
        // composer also allows skipping.
        if ((dirty and 0x93) == 146 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val theme = state as ProductCellTheme?
            composer.call { ThemedImage(modifier, imageUrl, imageTheme = theme?.image) }
            // A missing theme, image or height gives 120, so the callback always receives a size.
            // For example, no theme gives 120.dp.
            val height = theme?.image?.height ?: 120
            (payload as Function1<Any?, Any?>).invoke(height.dp)
        }
        return Unit
    }

    // Metafield tag text at the given index.
    private fun invoke1(p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Only the index slot is checked here: 32 marks it changed and 16 unchanged.
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as Composer).changed(index)) 32 else 16)
        } else {
            changed
        }
        // Matching 144 requires the index to be marked unchanged, the 0x80 bit set and the force
        // bit clear.
        if ((dirty and 0x91) == 144 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // state must be the list of tag strings and payload the MetafieldTags holding the
            // label theme. index must lie within that list.
            composer.call { ThemedLabel(minLines = 1, text = (state as List<*>)[index] as String, theme = (payload as MetafieldTags).theme) }
        }
        return Unit
    }

    // Overlay label for a signed-in customer; "%@" in the label text is replaced by the customer value.
    private fun invoke2(p2: Any?, p3: Any?, p4: Any?): Any? {
        val theme = p2 as LabelTheme
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Nothing is drawn when there is no customer. The changed flags are never read, so this
        // renderer never skips.
        if (state as Customer? != null) {
            val modifier: Modifier = Modifier
            // A null label text becomes an empty string. Every placeholder is replaced, so a text
            // with two placeholders shows the first name twice.
            val text = theme.text?.replace("%@", (state as Customer).firstName) ?: ""
            composer.call { ThemedLabel(modifier, text = text, theme = theme) }
        }
        return Unit
    }

    // Metafield tag value, followed by a separator unless it is the last tag.
    private fun invoke3(p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as Composer).changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((dirty and 0x91) == 144 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val tagsList = payload as List<*>
            val tags = tagsList[index] as MetaFieldTags
            // A tag without a value renders nothing, not even its separator.
            if (tags.value != null) {
                val modifier: Modifier = Modifier
                // Wrapping the width lets the separator sit directly after the text rather than
                // after a stretched label.
                val wrapModifier = modifier.wrapContentWidth()
                val value = tags.value
                val text = value ?: ""
                val theme = state as ProductCellTheme
                val metafieldTags = theme.metafieldTags
                composer.call { ThemedLabel(wrapModifier, text = text, theme = metafieldTags?.theme) }
                // With three tags, indices 0 and 1 get a separator after them and index 2 does
                // not. A null separatorTheme removes all separators.
                if (index != tagsList.lastIndex) {
                    val separatorTheme = theme.metafieldTags?.separatorTheme
                    if (separatorTheme != null) {
                        // The separator color falls back to the given default when the theme color
                        // can't be parsed.
                        val color = Color(ColorUtils2.parseColorOrDefault(-16777216, separatorTheme.color))
                        // The divider is 14dp tall with 5dp of padding on each side, and its width
                        // in dp comes from the separator theme.
                        composer.call { Divider(modifier.padding(horizontal = 5.dp).height(14.dp).width(separatorTheme.width.dp), color) }
                    }
                }
            }
        }
        return Unit
    }

    // Review card for the review at the given index.
    private fun invoke4(p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as Composer).changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((dirty and 0x91) == 144 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // payload must be the review response, and index must lie inside its reviews list.
            // state supplies the card layout, which is passed to reviewCards with a zero changed
            // flag.
            val review: JudgeMeReview = (payload as JudgeMeResponse).reviews[index]
            ReviewViews.reviewCards(state as VReviewCards, review, composer, 0)
        }
        return Unit
    }

    // Media item: video player (when the item has a video) or preview, followed by the item's title.
    private fun invoke5(p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as Composer).changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((dirty and 0x91) == 144 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // With no paging items the item is null, which sends control to the preview branch
            // with a null post.
            val items = state as LazyPagingItems<*>?
            val item = if (items != null) items[index] as ShoppableInstagramPost? else null
            val modifier: Modifier = Modifier
            val composerImpl = composer as Composer
            val localMap = composerImpl.currentCompositionLocalMap
            // The column stacks the media area above the title.
            composerImpl.call { Column(modifier, Arrangement.Top, Alignment.Start) {
            val videoUrl = item?.videoUrl
            val empty = Composer.Empty
            val fragment = payload as InstagramFeedFragment
            // Each branch opens its own keyed group. This keeps an item that switches between
            // video and preview from reusing the other branch's remembered slots.
            if (videoUrl != null) {
                composerImpl.startReplaceGroup(-2069715787)
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                composerImpl.call { Box(modifier, Alignment.TopStart, false) {
                val context = fragment.requireContext()
                composerImpl.startReplaceGroup(5004770)
                // The callback is rebuilt only when the fragment instance changes or nothing was
                // remembered yet. Otherwise the stored instance is reused across recompositions.
                val firstChanged = composerImpl.changedInstance(fragment)
                var firstValue = composerImpl.rememberedValue()
                if (firstChanged || firstValue == empty) {
                    firstValue = ProductSelectCallback(fragment, 0)
                    composerImpl.updateRememberedValue(firstValue)
                }
                val firstAction = firstValue as (String) -> Unit
                composerImpl.endReplaceGroup()
                // A second group with the same key holds the other callback in its own slot. It is
                // built with a different second argument, so the two actions stay distinct.
                composerImpl.startReplaceGroup(5004770)
                val secondChanged = composerImpl.changedInstance(fragment)
                var secondValue = composerImpl.rememberedValue()
                if (secondChanged || secondValue == empty) {
                    secondValue = ProductSelectCallback(fragment, 1)
                    composerImpl.updateRememberedValue(secondValue)
                }
                val secondAction = secondValue as (String) -> Unit
                composerImpl.endReplaceGroup()
                // The preview is drawn first inside the box, and the video player is layered after
                // it.
                PostImageContent(context, item, firstAction, secondAction)
                // The player fills 60 percent of the box's width and height.
                val videoModifier = modifier.fillMaxSize(0.6f)
                // Both assertions hold because this branch runs only when item?.videoUrl was
                // non-null.
                val url = item!!.videoUrl!!
                val cache = fragment.dataStore
                composerImpl.startReplaceGroup(-1633490746)
                // The click callback depends on both the post and the fragment, so a change in
                // either one replaces it.
                val clickChanged = composerImpl.changedInstance(item) or composerImpl.changedInstance(fragment)
                var clickValue = composerImpl.rememberedValue()
                if (clickChanged || clickValue == empty) {
                    clickValue = ClickCallback(18, item, fragment)
                    composerImpl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The event handler has no inputs, so it is created once and kept for the life of
                // this group.
                composerImpl.startReplaceGroup(1849434622)
                var eventValue = composerImpl.rememberedValue()
                if (eventValue == empty) {
                    eventValue = @DontMemoize { _: Any? -> }
                    composerImpl.updateRememberedValue(eventValue)
                }
                val onEvent = eventValue as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                ColorUtils2.VideoPlayer(
                    videoModifier, url, true, true, true, cache, false, null, onClick, onEvent, null,
                    composer, 819490182, 0, 1024,
                )
                } }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-2067008588)
                val context = fragment.requireContext()
                composerImpl.startReplaceGroup(5004770)
                val firstChanged = composerImpl.changedInstance(fragment)
                var firstValue = composerImpl.rememberedValue()
                if (firstChanged || firstValue == empty) {
                    // The preview branch builds its callbacks with arguments 2 and 3, kept
                    // separate from the video branch's 0 and 1.
                    firstValue = ProductSelectCallback(fragment, 2)
                    composerImpl.updateRememberedValue(firstValue)
                }
                val firstAction = firstValue as (String) -> Unit
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                val secondChanged = composerImpl.changedInstance(fragment)
                var secondValue = composerImpl.rememberedValue()
                if (secondChanged || secondValue == empty) {
                    secondValue = ProductSelectCallback(fragment, 3)
                    composerImpl.updateRememberedValue(secondValue)
                }
                val secondAction = secondValue as (String) -> Unit
                composerImpl.endReplaceGroup()
                PostImageContent(context, item, firstAction, secondAction)
                composerImpl.endReplaceGroup()
            }
            // The title spans the full width, with 16dp side padding and 8dp vertical padding.
            val titleModifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            // The title reads the item again from the paging list. A missing item or caption shows
            // an empty label.
            val title = (if (items != null) items[index] as ShoppableInstagramPost? else null)?.caption ?: ""
            val style = TextStyle(fontSize = 12, textColor = "#000000")
            ThemedLabel(titleModifier, text = title, theme = LabelTheme(textStyle = style))
            } }
        }
        return Unit
    }

    // Gallery pager page: image config url, falling back to the Shopify media source.
    private fun invokePager(p2: Any?, p3: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val gallery = state as GalleryFragment
        // Nothing is rendered until the gallery's media list has a value.
        val value = gallery.mediaList.value as GalleryMediaList?
        if (value != null) {
            // The image config at the index takes priority. If it is missing or has no url, the
            // payload media at the same index is used; for example, with two configs, index 3
            // falls back to payload[3]. Out-of-range indices yield null instead of throwing.
            val url = value.imageConfigs?.getOrNull(index)?.url
                ?: ((payload as List<*>?)?.getOrNull(index) as ShopifyMedia?)?.src
            val composerImpl = composer as Composer
            // The group is opened and closed whether or not a url was found, so the group
            // structure stays the same across recompositions.
            composerImpl.startReplaceGroup(-306533078)
            if (url != null) {
                composerImpl.call { gallery.renderImage(url, true) }
            }
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
