/*
 * Builds Compose UI pieces against the raw Composer API, plus unrelated Android and JVM helpers.
 * Each composable opens a restart group, folds per-parameter change bits into a dirty mask, skips
 * its body when every slot reports unchanged and not forced, and re-registers itself in
 * endRestartGroup for later recomposition. HorizontalButtonStack draws one StackButton per title,
 * ProductCellView stacks quantity, basket and wishlist controls, and LabelledContentList places
 * themed labels over measured content. Click, size and offset callbacks are cached with
 * rememberedValue/updateRememberedValue inside replace groups, so every start call must keep its
 * matching end call in the same order.
 */
package app.support

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.core.app.NotificationCompat
import app.core.ClickModifiers
import app.image2.ThemedImage
import app.plp.cell.QuantityPicker
import app.booking.ui.ScreenContentLambda
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import modifiers.conditional
import spacing.padding
import util.AppUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import com.dorravex.model.theme.base.TabBarTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VHorizontalStackButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import javax.net.ssl.SSLPeerUnverifiedException
import timber.log.Timber
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import app.compose.call
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll

/**
 * Subclasses supply cleanChain, which takes a certificate-like chain and a hostname and returns a
 * list; the signature allows it to throw SSLPeerUnverifiedException.
 */
abstract class SupportHelpers {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<*>, hostname: String): List<*>

    /**
     * The companion only forwards to drawTabIndicator, passing its arguments unchanged.
     */
    companion object {
        /** The tab row's indicator: see [drawTabIndicator]. */
        fun tabIndicator(position: Int, theme: TabBarTheme, tabPositions: List<Any>, composer: Composer) =
            drawTabIndicator(position, theme, tabPositions, composer)
    }
}

/**
 * Renders a horizontally scrollable row of stack buttons from the module's VHorizontalStackButton
 * attributes. Selection is highlighted only when the link whose payload is 0 has type Homepage.
 * Each button's click reports the link at the same index, or null when there are fewer links than
 * titles.
 */
fun HorizontalButtonStack(
    moduleConfig: ModuleConfig,
    selectedIndex: Int,
    onOpenButtonLinkerClicked: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-696090298)
    // Each parameter owns a three-bit slot in changed. When the caller has not already decided the
    // slot, 4 marks the value as changed and 2 as unchanged.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(moduleConfig)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 (forced recomposition) and the low bit of each of the first four slots;
    // 1170 is 2 + 16 + 128 + 1024, so the body is skipped only when every slot says unchanged, bit
    // 0 is clear and the composer allows skipping.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The cast throws if newAttributes holds any other type, so this composable only suits
        // modules configured as horizontal stack buttons.
        val button = moduleConfig.newAttributes as VHorizontalStackButton
        val titles = button.titles
        val links = button.links
        // The first link whose payload is the index 0
        val homeLink = links?.firstOrNull { link ->
            val payload = link.payload
            // A null or empty payload is rejected before parsing; a payload such as "00" still
            // parses to 0 and matches.
            !(payload == null || payload.length == 0) && link.payload?.toIntOrNull() == 0
        }
        val linksToHomepage = homeLink != null && homeLink.type == LinkConfigType.Homepage
        val companion = Modifier
        val backgroundColor = button.backgroundColor
        // The height is applied only when moduleConfig.height is set; otherwise the row takes its
        // content's height.
        val background = AppUtils.applyBackground(companion, backgroundColor?.color, RectangleShape)
            .conditional(moduleConfig.height != null) { height(moduleConfig.height!!.dp) }
        val horizontalPadding = button.horizontalPadding
        // horizontalPadding is used twice: here as the outer horizontal padding, and again below
        // as the gap between buttons. A null value gives 0 dp in both places.
        val padded = background.padding(
            horizontal = (if (horizontalPadding != null) horizontalPadding.toFloat() else 0f).dp
        )
        composerImpl.call { Box(padded, androidx.compose.ui.Alignment.Center, false) {
        val scrollModifier = companion.fillMaxWidth().horizontalScroll(composerImpl.call { rememberScrollState(0) })
        val spacing = button.horizontalPadding
        composerImpl.call { Row(scrollModifier, Arrangement.spacedBy(((if (spacing != null) spacing else 0).toFloat()).dp), androidx.compose.ui.Alignment.Top) {
        composerImpl.startReplaceGroup(1233239870)
        if (titles != null) {
            // Only the number of titles matters here; StackButton fetches the title text itself
            // through getTitle(index).
            titles.forEachIndexed { index, _ ->
                // A link payload overrides the position as the button's index
                val payloadIndex = button.links?.getOrNull(index)?.payload?.toIntOrNull() ?: index
                val isSelected = if (linksToHomepage) {
                    (button.selectedIndex ?: selectedIndex) == payloadIndex
                } else {
                    false
                }
                // weight(1f) shares the row's width equally among buttons. Inside a horizontally
                // scrolling row the available width is unbounded, so each button's explicit width
                // or content width drives the layout.
                val element = Modifier.weight(1.0f)
                val height = moduleConfig.height
                val itemModifier = if (height != null) element.height(height.toFloat().dp) else element
                composerImpl.startReplaceGroup(-1746271574)
                // The cached click lambda is rebuilt when the button, the index or the callback
                // slot changes. For that slot (bits 0x1c00), 2048 means changed.
                val invalid = composerImpl.changedInstance(button) or composerImpl.changed(index) or ((dirty and 0x1c00) == 2048)
                var clickAction = composerImpl.rememberedValue()
                if (invalid || clickAction === Composer.Empty) {
                    clickAction = @DontMemoize { onOpenButtonLinkerClicked(button.links?.getOrNull(index)) }
                    composerImpl.updateRememberedValue(clickAction)
                }
                val onClick = clickAction as Function0<*>
                composerImpl.endReplaceGroup()
                // The trailing 0 tells StackButton that no parameter is pre-known, so it compares
                // every argument itself.
                StackButton(itemModifier, button, index, isSelected, onClick, composerImpl, 0)
            }
        }
        composerImpl.endReplaceGroup()
        } }
        } }
    }
    // The scope reruns this function on recomposition with bit 0 set, which forces the body to run
    // instead of skipping.
    composerImpl.endRestartGroup()?.updateScope { c, _ -> HorizontalButtonStack(moduleConfig, selectedIndex, onOpenButtonLinkerClicked, c, changed or 1) }
}

/**
 * Lays out a product cell's actions in an end-aligned column: an optional quantity picker, an
 * optional add-to-basket icon, then an optional wishlist button pushed down by a weighted spacer.
 * showQuantity is only passed on to the wishlist button's content.
 */
fun ProductCellView(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    showQuantity: Boolean,
    onQuantityUpdated: (Any?, Any?) -> Unit,
    onAddToWishlistClicked: (Any?) -> Unit,
    onAddToBasketClicked: (Any?) -> Unit,
    onNumberPickerClicked: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(992057877)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(options)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(theme)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(showQuantity)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onQuantityUpdated)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onAddToBasketClicked)) 8388608 else 4194304)
    }
    // Nine parameters fill slots up to bits 25–27, so the last slot is checked separately before
    // the skip test.
    val dirty2 = if ((changed and 0x6000000) == 0) {
        dirty or (if (composerImpl.changedInstance(onNumberPickerClicked)) 67108864 else 33554432)
    } else {
        dirty
    }
    // 38347922 is 0x2492492, the "unchanged" bit of all nine slots, so the body is skipped only
    // when nothing changed, recomposition is not forced and skipping is allowed.
    if ((dirty2 and 0x2492493) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val horizontalAlignment = androidx.compose.ui.Alignment.End
        composerImpl.call { Column(modifier, Arrangement.Top, horizontalAlignment) {
        val basketQuantity = state.basketQuantity
        composerImpl.startReplaceGroup(147902153)
        // The picker appears only when the basket quantity is already Known; any other
        // ProductQuantityState hides it even if the option is enabled.
        if (options.isQuantityPickerEnabled && basketQuantity is ProductQuantityState.Known) {
            composerImpl.call {
                QuantityPicker(
                    state = state, theme = theme,
                    onQuantityUpdated = { quantity, product -> onQuantityUpdated(quantity, product) },
                    onNumberPickerClicked = { product -> onNumberPickerClicked(product) }
                )
            }
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(147913129)
        val addToBasketEnabled = options.isAddToBasketEnabled
        val empty = Composer.Empty
        if (addToBasketEnabled) {
            composerImpl.startReplaceGroup(-1633490746)
            // 0x1c00000 is the onAddToBasketClicked slot, where 8388608 means changed; a new state
            // instance also rebuilds the lambda, so the click always reports the current state.
            val invalid = ((dirty2 and 0x1c00000) == 8388608) or composerImpl.changedInstance(state)
            var basketAction = composerImpl.rememberedValue()
            if (invalid || basketAction === empty) {
                basketAction = @DontMemoize { onAddToBasketClicked(state) }
                composerImpl.updateRememberedValue(basketAction)
            }
            val onBasketClick = basketAction as Function0<*>
            composerImpl.endReplaceGroup()
            composerImpl.call { IconButton(onClick = onBasketClick as () -> Unit) { Icon(painterResource(com.dorravex.android.R.drawable.ic_bag), contentDescription = null) } }
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(147928296)
        if (options.isAddToWishlistEnabled) {
            // The weighted spacer takes the column's free height, which pushes the wishlist button
            // to the bottom of the cell.
            composerImpl.call { Spacer(Modifier.weight(1.0f)) }
            composerImpl.startReplaceGroup(-1633490746)
            // 0x380000 is the onAddToWishlistClicked slot, where 1048576 means changed.
            val invalid = ((dirty2 and 0x380000) == 1048576) or composerImpl.changedInstance(state)
            var wishlistAction = composerImpl.rememberedValue()
            if (invalid || wishlistAction === empty) {
                wishlistAction = @DontMemoize { onAddToWishlistClicked(state) }
                composerImpl.updateRememberedValue(wishlistAction)
            }
            val onWishlistClick = wishlistAction as Function0<*>
            composerImpl.endReplaceGroup()
            // The icon content is wrapped in a tracked composable lambda keyed with a fixed id, so
            // it can recompose on its own when showQuantity, state or theme change.
            val wishlistIcon = composableLambda(composerImpl, -1993640112, true, ScreenContentLambda(showQuantity, state, theme))
            composerImpl.call { IconButton(onClick = onWishlistClick as () -> Unit, content = wishlistIcon as @Composable () -> Unit) }
        }
        composerImpl.endReplaceGroup()
        } }
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> ProductCellView(modifier, state, options, theme, showQuantity, onQuantityUpdated, onAddToWishlistClicked, onAddToBasketClicked, onNumberPickerClicked, c, changed or 1) }
}

/**
 * Draws one button: border and colour chosen by selected, an optional image on the left and/or
 * right of the title, and an optional full-width image drawn over the row. Clicks run the given
 * onClick.
 */
fun StackButton(
    modifier: Modifier,
    button: VHorizontalStackButton,
    index: Int,
    selected: Boolean,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-690359856)
    // Unlike the other composables, every slot is compared here regardless of what changed already
    // says, and the results are OR-ed onto changed.
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changedInstance(button)) 32 else 16) or
        (if (composerImpl.changed(index)) 256 else 128) or (if (composerImpl.changed(selected)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onClick)) 16384 else 8192)
    // 9362 is 0x2492, the "unchanged" bit of the five slots.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The width is fixed only when button.width is set. The padding is applied after the
        // border, so it sits inside the bordered area.
        val styled = AppUtils.applyBorder(
            modifier.conditional(button.width != null) { width(button.width!!.dp) },
            button.getButtonColor(selected),
            button.getButtonBorder(selected)
        ).padding(Padding(0, 8, 0, 8))
        composerImpl.startReplaceGroup(5004770)
        // 0xe000 is the onClick slot; 16384 means the caller passed a different function, so the
        // wrapper is rebuilt.
        val onClickChanged = (dirty and 0xe000) == 16384
        var clickAction = composerImpl.rememberedValue()
        if (onClickChanged || clickAction === Composer.Empty) {
            clickAction = { onClick() }
            composerImpl.updateRememberedValue(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val clickFunction = clickAction as () -> Unit
        composerImpl.endReplaceGroup()
        val clickable = ClickModifiers.withAction(styled, clickFunction)
        composerImpl.call { Box(clickable, androidx.compose.ui.Alignment.Center, false) {
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        val rowArrangement = Arrangement.Center
        val companion = Modifier
        composerImpl.call { Row(companion, rowArrangement, verticalAlignment) {
        composerImpl.startReplaceGroup(-500076912)
        // The same imageUrl is used for both sides; showImageButton decides whether it appears
        // left, right, or both. A null URL is passed as an empty string.
        if (button.showImageButton(Alignment.Left)) {
            val imageUrl = button.imageUrl
            composerImpl.call { ThemedImage(url = imageUrl ?: "") }
        }
        composerImpl.endReplaceGroup()
        val title = button.getTitle(index)
        composerImpl.startReplaceGroup(-500069928)
        if (title != null) {
            composerImpl.call { ThemedLabel(text = title, theme = button.generateTitleLabelTheme(selected)) }
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-500063791)
        if (button.showImageButton(Alignment.Right)) {
            val imageUrl = button.imageUrl
            composerImpl.call { ThemedImage(url = imageUrl ?: "") }
        }
        composerImpl.endReplaceGroup()
        } }
        // This image is a later child of the centred Box, so it is drawn over the row.
        val image = button.getImage()
        composerImpl.startReplaceGroup(1746420576)
        if (image != null) {
            val contentScale = ContentScale.FillWidth
            val tint: ColorFilter?
            if (button.imageTint != null) {
                val imageTint = button.imageTint
                // When imageTint exists but has no colour, the fixed string is parsed. Whatever
                // colour parseColorOrDefault returns, including its given default when parsing
                // fails, is applied with SrcIn, which recolours only the image's opaque pixels.
                val color = imageTint?.color ?: "#00FFFFFF"
                val tintColor = Color(ColorUtils2.parseColorOrDefault(-16777216, color))
                tint = ColorFilter.tint(tintColor, BlendMode.SrcIn)
            } else {
                tint = null
            }
            composerImpl.call { ThemedImage(url = image, contentScale = contentScale, colorFilter = tint) }
        }
        composerImpl.endReplaceGroup()
        } }
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> StackButton(modifier, button, index, selected, onClick, c, changed or 1) }
}

/**
 * Draws content in a Box and overlays one labelContent per LabelTheme, each offset by its theme
 * position. Both the content and every label report their measured sizes into remembered state,
 * which the offset uses to keep labels inside the content.
 */
fun LabelledContentList(
    modifier: Modifier,
    list: List<LabelTheme>?,
    content: ComposableLambda,
    labelContent: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1133324268)
    // Only modifier and list are compared; content and labelContent do not take part in the skip
    // check.
    val dirty = (if ((changed and 6) == 0) changed or (if (composerImpl.changed(modifier)) 4 else 2) else changed) or
        (if (composerImpl.changedInstance(list)) 32 else 16)
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(1849434622)
        var contentSizeState = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The content size state is created once per composition slot and survives recomposition;
        // it starts at 0×0 until the first measure.
        if (contentSizeState === empty) {
            contentSizeState = mutableStateOf(IntSize(0, 0))
            composerImpl.updateRememberedValue(contentSizeState)
        }
        @Suppress("UNCHECKED_CAST")
        val contentSize = contentSizeState as MutableState<IntSize>
        composerImpl.startReplaceGroup(5004770)
        var onContentSizedAction = composerImpl.rememberedValue()
        if (onContentSizedAction === empty) {
            onContentSizedAction = { size: IntSize -> contentSize.value = size }
            composerImpl.updateRememberedValue(onContentSizedAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onContentSized = onContentSizedAction as (IntSize) -> Unit
        composerImpl.endReplaceGroup()
        // onSizeChanged writes the measured pixel size into contentSize, which the label offsets
        // read.
        val contentModifier = modifier.onSizeChanged(onContentSized)
        val topStart = androidx.compose.ui.Alignment.TopStart
        composerImpl.call { Box(contentModifier, topStart, false) {
        val boxScope = this
        // 54 is the changed mask passed on to the content lambda, together with this Box's scope.
        content.invoke(boxScope, composerImpl, 54)
        composerImpl.startReplaceGroup(-138999772)
        // A null or empty list draws only the content.
        if (list != null && !list.isEmpty()) {
            for (theme in list) {
                composerImpl.startReplaceGroup(1849434622)
                // Each label in the loop gets its own remembered size state, because each
                // iteration occupies its own position in the slot table.
                var labelSizeState = composerImpl.rememberedValue()
                if (labelSizeState === empty) {
                    labelSizeState = mutableStateOf(IntSize(0, 0))
                    composerImpl.updateRememberedValue(labelSizeState)
                }
                @Suppress("UNCHECKED_CAST")
                val labelSize = labelSizeState as MutableState<IntSize>
                composerImpl.endReplaceGroup()
                val companion = Modifier
                composerImpl.startReplaceGroup(5004770)
                var onLabelSizedAction = composerImpl.rememberedValue()
                if (onLabelSizedAction === empty) {
                    onLabelSizedAction = @DontMemoize { size: IntSize -> labelSize.value = size }
                    composerImpl.updateRememberedValue(onLabelSizedAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onLabelSized = onLabelSizedAction as (IntSize) -> Unit
                composerImpl.endReplaceGroup()
                val labelModifier = companion.onSizeChanged(onLabelSized)
                composerImpl.startReplaceGroup(-1746271574)
                val themeChanged = composerImpl.changedInstance(theme)
                var offsetAction = composerImpl.rememberedValue()
                // The offset lambda is rebuilt only when this label's theme instance changes; the
                // sizes are read from state when the lambda runs, not when it is built.
                if (themeChanged || offsetAction === empty) {
                    // The theme's position (dp) moves the label from the top start of the content;
                    // the label is kept inside the content's measured bounds.
                    offsetAction = @DontMemoize { density: Density ->
                        val position = theme.position
                        // Positions are in dp and converted to whole pixels using the current
                        // density; a null position means 0.
                        val x = with(density) { (position?.x ?: 0f).dp.roundToPx() }
                        val y = with(density) { (position?.y ?: 0f).dp.roundToPx() }
                        // Example: with content 300×200 px, label 100×40 px and x = 250 px, x is
                        // clamped to 200 and y to at most 160. Before sizes are measured, both
                        // bounds are max(0, 0) = 0, so the label starts at the top start.
                        IntOffset(
                            x.coerceIn(0, maxOf(0, contentSize.value.width - labelSize.value.width)),
                            y.coerceIn(0, maxOf(0, contentSize.value.height - labelSize.value.height))
                        )
                    }
                    composerImpl.updateRememberedValue(offsetAction)
                }
                @Suppress("UNCHECKED_CAST")
                val labelOffset = offsetAction as (Density) -> IntOffset
                composerImpl.endReplaceGroup()
                // The lambda form of offset is evaluated during placement, so later size updates
                // move the label without rebuilding this modifier.
                val positioned = labelModifier.offset(labelOffset)
                composerImpl.call { Box(positioned, topStart, false) {
                // labelContent receives the outer content Box's scope and the label's theme, with
                // changed mask 390.
                labelContent.invoke(boxScope, theme, composerImpl, 390)
                } }
            }
        }
        composerImpl.endReplaceGroup()
        } }
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LabelledContentList(modifier, list, content, labelContent, c, changed or 1) }
}

/**
 * Tints the drawable in place and, when a view is given, invalidates it so the new tint is drawn.
 * A null drawable only logs a warning.
 */
fun tintDrawable(color: Int, drawable: Drawable?, view: View?) {
    if (drawable == null) {
        Timber.w("Drawable is null, cannot apply a tint")
        return
    }
    // mutate() gives this drawable its own state, so the tint does not spread to other drawables
    // that share the same constant state.
    drawable.mutate().setTint(color)
    if (view != null) {
        view.invalidate()
    }
}

/**
 * Builds and posts a notification that opens SplashActivity carrying the deeplink and analytics
 * extras. The text appears both as the collapsed line and in expanded big-text form.
 */
fun showPushNotification(
    context: Context,
    channelId: String,
    title: String,
    message: String,
    notificationId: Int,
    deeplink: String?,
    onOpenAnalytics: String?
) {
    val intent = Intent(context, SplashActivity::class.java)
    intent.putExtra("deeplink", deeplink)
    intent.putExtra("ANALYTICS_EVENT_EXTRA", onOpenAnalytics)
    intent.flags = 603979776
    // Using notificationId as the request code keeps each notification's PendingIntent distinct,
    // so their extras are not shared between notifications.
    val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, 335544320)
    val builder = NotificationCompat.Builder(context, channelId)
    builder.setSmallIcon(2131231872)
    builder.setContentTitle(title)
    builder.setContentText(message)
    val style = NotificationCompat.BigTextStyle()
    style.bigText(message)
    builder.setStyle(style)
    builder.setContentIntent(pendingIntent)
    builder.setPriority(0)
    val notification = builder.build()
    // Dismiss the notification once it is tapped
    notification.flags = notification.flags or 0x10
    val notificationManager = NotificationManagerCompat.from(context)
    Timber.i(
        StringBuilder("Showing push notification: ").append(notificationId).append(" ").append(channelId)
            .append(" ").append(title).append(" ").append(message).toString()
    )
    // Posting with a null tag and an id already in use replaces that earlier notification.
    notificationManager.notify(null, notificationId, notification)
}

/**
 * Maps indices 0 to 7 to fixed string resources read through the composition's context; any other
 * index gives an empty string.
 */
fun getStringResourceForIndex(composer: Composer, index: Int): String {
    val composerImpl = composer as Composer
    // The returned value is unused, but reading LocalConfiguration makes the calling composition
    // re-read the strings when the configuration changes.
    composerImpl.consume(LocalConfiguration)
    val resources = (composerImpl.consume(LocalContext) as Context).resources
    if (index == 0) {
        return resources.getString(2131953415)
    }
    if (index == 1) {
        return resources.getString(2131952138)
    }
    if (index == 2) {
        return resources.getString(2131952139)
    }
    if (index == 3) {
        return resources.getString(2131952227)
    }
    if (index == 4) {
        return resources.getString(2131952247)
    }
    if (index == 5) {
        return resources.getString(2131953551)
    }
    if (index == 6) {
        return resources.getString(2131953550)
    }
    if (index == 7) {
        return resources.getString(2131953298)
    }
    return ""
}

/**
 * Pairs a work spec's id with its generation, so two generations of the same id yield different
 * keys.
 */
fun idOf(spec: WorkSpec): WorkGenerationalId = WorkGenerationalId(spec.id, spec.generation)

/**
 * True only when the code point's Character.getType category is one of the seven listed values;
 * every other category, including letters, digits and spaces, gives false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * Adds a no-op animator lasting as long as the longest one, then plays them all together.
 */
fun playTogetherWithDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
    // The loop finds the latest end time. For example, animators of 300 ms with a 100 ms delay and
    // 200 ms with no delay give 400 ms.
    val size = animators.size
    var totalDuration = 0L
    for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
    }
    // The placeholder is inserted at index 0 of the caller's list, so the list is changed. An
    // empty list still gets a zero-length placeholder.
    val placeholder: Animator = ValueAnimator.ofInt(0, 0)
    placeholder.duration = totalDuration
    animators.add(0, placeholder)
    set.playTogether(animators)
}

/**
 * Sorts by the selector's value, ignoring case. The selector must return a String for every
 * element, or the cast throws ClassCastException.
 */
fun sortedBySelector(iterable: Iterable<Any?>, selector: (Any?) -> Any?): List<Any?> {
    String.CASE_INSENSITIVE_ORDER
    return iterable.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { selector(it) as String })
}

/**
 * Resolves a theme attribute to a colour int. All three arguments must be non-zero or non-null;
 * otherwise it logs and returns a fixed constant.
 */
fun resolveThemeColor(themeAttributeId: Int, context: Context?, fallbackColorId: Int): Int {
    if (themeAttributeId != 0 && context != null && fallbackColorId != 0) {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(themeAttributeId, value, true)) {
            Timber.w(
                io.sentry.f(
                    themeAttributeId, "Resource ",
                    " not found. Resource is either missing or you are using a non-ui context."
                )
            )
            // If the attribute is missing from the context's theme, the fallback colour resource
            // is used instead.
            return ContextCompat.getColor(context, fallbackColorId)
        }
        val resourceId = value.resourceId
        // A resourceId of 0 means the attribute held a literal colour value in data rather than a
        // reference to a colour resource.
        if (resourceId == 0) {
            return value.data
        }
        return ContextCompat.getColor(context, resourceId)
    }
    Timber.w("themeAttributeId, context, and fallbackColorId are required.")
    return -16777216
}

/**
 * Mixes one int into a running hash: the value is multiplied, rotated left by 15 and multiplied
 * again, XOR-ed into the hash, then the hash is rotated left by 13, multiplied by 5 and offset.
 * For example, value 0 leaves scrambled at 0, so the result is rotl(hash, 13) * 5 - 430675100.
 */
fun mixHash(hash: Int, value: Int): Int {
    val scrambled = value * -862048943
    val mixed = hash xor (((scrambled ushr 17) or (scrambled shl 15)) * 461845907)
    return ((mixed ushr 19) or (mixed shl 13)) * 5 - 430675100
}

/**
 * A null value is mixed in as 0, the same as an object whose hashCode is 0.
 */
fun mixHashOf(hash: Int, value: Any?): Int {
    return mixHash(hash, if (value != null) value.hashCode() else 0)
}

/**
 * XORs in length * 4, then applies two xor-shift-and-multiply rounds and a final xor-shift, so
 * every input bit affects the output.
 */
fun finalizeHash(hash: Int, length: Int): Int {
    val mixed = hash xor (length * 4)
    val first = (mixed xor (mixed ushr 16)) * -2048144789
    val second = (first xor (first ushr 13)) * -1028477387
    return second xor (second ushr 16)
}

/**
 * Always throws. The index selects the parameter or method name, the class and the method used in
 * the message. Indices 7 and 10 describe a null return value, with two format arguments, and throw
 * IllegalStateException; every other index describes a null argument and throws
 * IllegalArgumentException.
 */
fun reportNull(index: Int) {
    val format = if (index != 7 && index != 10) {
        "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    } else {
        "@NotNull method %s.%s must not return null"
    }
    val args = arrayOfNulls<Any>(if (index != 7 && index != 10) 3 else 2)
    when (index) {
        1, 3, 18, 20 -> args[0] = "supertype"
        4 -> args[0] = "typeCheckingProcedureCallbacks"
        5, 8, 23 -> args[0] = "parameter"
        6, 9 -> args[0] = "argument"
        7, 10 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
        11 -> args[0] = "type1"
        12 -> args[0] = "type2"
        13 -> args[0] = "typeParameter"
        14 -> args[0] = "typeArgument"
        15 -> args[0] = "typeParameterVariance"
        16 -> args[0] = "typeArgumentVariance"
        21 -> args[0] = "subtypeArgumentProjection"
        22 -> args[0] = "supertypeArgumentProjection"
        else -> args[0] = "subtype"
    }
    // For indices 7 and 10 the second argument is the method name, because the return-value
    // message has no parameter placeholder.
    if (index != 7) {
        if (index != 10) {
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
        } else {
            args[1] = "getInType"
        }
    } else {
        args[1] = "getOutType"
    }
    // Example: index 11 gives "type1", the class path and "equalTypes", so the message reports
    // that parameter type1 of equalTypes must not be null.
    when (index) {
        5, 6 -> args[2] = "getOutType"
        7, 10 -> {}
        8, 9 -> args[2] = "getInType"
        11, 12 -> args[2] = "equalTypes"
        13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
        17, 18 -> args[2] = "isSubtypeOf"
        19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
        21, 22, 23 -> args[2] = "capture"
        else -> args[2] = "findCorrespondingSupertype"
    }
    val message = String.format(format, *args)
    throw if (index != 7 && index != 10) IllegalArgumentException(message) else IllegalStateException(message)
}

/**
 * Draws onDraw behind a Spacer that has no content of its own, so the modifier alone decides the
 * drawn size. onDraw must actually be a DrawScope receiver function, or the cast throws.
 */
fun CanvasSpacer(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-932836462)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDraw)) 32 else 16)
    }
    // 18 is 16 + 2, the "unchanged" bit of both slots, so the body runs unless both are unchanged,
    // recomposition is not forced and skipping is allowed.
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        @Suppress("UNCHECKED_CAST")
        composerImpl.call { Spacer(modifier.drawBehind(onDraw as DrawScope.() -> Unit)) }
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> CanvasSpacer(modifier, onDraw, c, changed or 1) }
}

/**
 * Keeps the non-empty arguments in their original order; for example ("a", "", "b") returns ["a",
 * "b"].
 */
fun nonEmptyStrings(vararg elements: String): Array<String> {
    val list = ArrayList<String>()
    for (element in elements) {
        if (element.length > 0) {
            list.add(element)
        }
    }
    return list.toTypedArray()
}

/**
 * Only the empty string becomes null; null and non-empty strings, including whitespace, are
 * returned as given.
 */
fun emptyToNull(value: String?): String? {
    return if (value != null && value.length == 0) null else value
}

/**
 * Two nulls are equal, and null never equals a non-null value; otherwise the first value's equals
 * decides.
 */
fun objectsEqual(first: Any?, second: Any?): Boolean {
    if (first == null) {
        return second == null
    }
    return first == second
}
