/*
 * Draws product views for a shopping UI with Jetpack Compose: a basket upsell block, a product
 * cell, a clickable product card, a super cell, a product relations module in scroll or grid form,
 * and a single relation button, plus a helper that picks a list element by wrapped index. Each
 * composable opens a restart group and builds a dirty bitmask from the caller's `changed` flags
 * and its own change checks. It skips its body when every parameter reports unchanged and the
 * composer is skipping, or else it emits child layouts. It then registers an update scope that
 * calls the same function again with bit 0 of `changed` set. Theme and style data are read from
 * the `LocalVennConfig` and `LocalThemeConfig` composition locals. Click callbacks are wrapped in
 * remembered lambdas, which are rebuilt only when the callback or its captured argument changes.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package io.sentry.config

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.basket.footer.ProductGridItemLambda
import app.compose.call
import app.compose.product.ViewLambda
import app.compose.screens.ScreenContentRenderer
import app.core.ClickModifiers
import app.image2.ProductGridCellStyles
import app.image2.ThemedImage
import app.loyalty.tiers.RelationsOrdinals
import app.plp.cell.SuperCellImage
import app.productcard.ProductCellFrame
import app.productcard.ProductImage
import app.synerix.renderSuperDetails
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import checkout.BasketActions
import config.VennConfig
import locals.LocalThemeConfig
import locals.LocalVennConfig
import spacing.padding
import styling.applyStyling
import util.ProductCardHeight
import util.ProductCardWidth
import util.applyBackground
import androidx.compose.ui.Modifier
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductRelationsButton
import com.dorravex.model.vlayout.VProductRelationsDisplaySource
import com.dorravex.model.vlayout.VProductRelationsDisplayType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Abstract base whose subclasses must implement `accept`; all of the shared behaviour lives in the
 * companion's static members.
 */
abstract class SharedUtils {
    constructor()

    constructor(value: Int)

    abstract fun accept(value: String)

    companion object {
        // Three compile-time Int constants, each zero.
        const val zeroIntD: Int = 0
        const val zeroIntA: Int = 0
        const val zeroIntB: Int = 0

        // Returns the element at `index` wrapped into the list's bounds by remainder, or null when
        // there is none. For example, index 7 on a 3-element list gives 7 % 3 = 1. Index 0 or an
        // empty list selects position 0, and `getOrNull` turns an empty list into null. A negative
        // index keeps its sign under `%` (-1 % 3 = -1), so it also yields null.
        @JvmStatic
        fun getWrappedElement(index: Int, list: List<Any?>): Any? {
            val newIndex = if (index != 0 && !list.isEmpty()) index % list.size else 0
            return list.getOrNull(newIndex)
        }

        // Shows a title and one product card for the first upsell product in the basket state,
        // sized from the grid cell theme.
        @JvmStatic
        fun BasketUpsell(
            modifier: Modifier?,
            theme: BasketTheme?,
            basketState: BasketActions,
            onProductCardClicked: Function1<Any?, Unit>,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            onSubscribeToRestockNotification: Function1<Any?, Unit>,
            onQuantityUpdated: Function2<Any?, Any?, Unit>,
            onOpenButtonLinkerClicked: Function1<Any?, Unit>,
            onNumberPickerClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            // A null composer throws here, so callers must always pass the active composer.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1153455217)
            // Each parameter from `theme` onward adds its higher flag when `changedInstance` sees
            // a new instance and its lower flag otherwise. For example, `theme` adds 32 or 16 and
            // `onNumberPickerClicked` adds 536870912 or 268435456.
            val dirty = changed or (if (composerImpl.changedInstance(theme)) 32 else 16) or
                    (if (composerImpl.changedInstance(basketState)) 256 else 128) or
                    (if (composerImpl.changedInstance(onProductCardClicked)) 2048 else 1024) or
                    (if (composerImpl.changedInstance(onAddToWishlistClicked)) 16384 else 8192) or
                    (if (composerImpl.changedInstance(onAddToBasketClicked)) 131072 else 65536) or
                    (if (composerImpl.changedInstance(onSubscribeToRestockNotification)) 1048576 else 524288) or
                    (if (composerImpl.changedInstance(onQuantityUpdated)) 8388608 else 4194304) or
                    (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 67108864 else 33554432) or
                    (if (composerImpl.changedInstance(onNumberPickerClicked)) 536870912 else 268435456)
            // The body is skipped only when every compared parameter shows its lower, unchanged
            // flag and bit 0 is clear. Bit 0 is set when the update scope reruns this function, so
            // a rerun always redraws.
            if ((dirty and 0x12492493) == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val stylesLocal = LocalVennConfig
                // The Venn config is read once here and handed to the grid item lambda, which
                // renders each card.
                val styleProvider = composerImpl.consume(stylesLocal) as VennConfig
                // Nothing is shown when there are no upsell products
                if (!basketState.upsellProducts.isEmpty()) {
                    val themeLocal = LocalThemeConfig
                    // The grid cell theme is looked up under the styles resolved from the Venn
                    // config. A missing entry gives null, and the defaults below then apply.
                    val cellTheme = (composerImpl.consume(themeLocal) as ThemeConfig).productCellGridTheme
                            .get(with(ProductGridCellStyles) { (composerImpl.consume(stylesLocal) as VennConfig).resolveStyles() }) as ProductCellTheme?
                    val imageAreaHeight: Float = if (cellTheme?.image?.height != null) {
                        cellTheme.image?.height?.toFloat()!!
                    } else {
                        180f * (cellTheme?.heightMultiplier ?: 1.0f)
                    }
                    val detailsHeight = cellTheme?.detailsViewHeight ?: 120.0f
                    val spacing = 0f
                    // With no theme values the cell height is 120 + 180 + 0 = 300. With a
                    // multiplier of 1.5 it is 120 + 270 = 390, truncated to Int.
                    val cellHeight = (detailsHeight + imageAreaHeight + spacing).toInt()
                    // The card width comes from the same theme lookup and the computed cell
                    // height.
                    val cardWidth = ProductCardWidth((composerImpl.consume(themeLocal) as ThemeConfig).productCellGridTheme
                            .get(with(ProductGridCellStyles) { (composerImpl.consume(stylesLocal) as VennConfig).resolveStyles() }) as ProductCellTheme?, cellHeight, 0)
                    val topPadding = theme?.basketUpsell?.title?.padding?.top ?: spacing
                    val bottomPadding = theme?.basketUpsell?.title?.padding?.top ?: spacing
                    // Title padding missing from the theme falls back to `spacing`, which is 0, so
                    // no vertical padding is added.
                    val paddedModifier = (modifier ?: Modifier).padding(top = topPadding.toFloat().dp,
                            bottom = bottomPadding.toFloat().dp)

                    // Column holding the title and the product card
                    composerImpl.call { Column(paddedModifier, Arrangement.Top, Alignment.Start) {

                    val companionModifier = Modifier
                    val titleModifier = companionModifier.fillMaxWidth(1.0f)
                    val titleText = theme?.basketUpsell?.title?.text
                    // The replace group brackets the conditional string lookup, so the composer's
                    // slots stay aligned whether or not the theme supplies title text.
                    composerImpl.startReplaceGroup(1600264757)
                    // Without theme title text, the title falls back to a string resource.
                    val title = titleText ?: composerImpl.call { stringResource(2131951731) }
                    composerImpl.endReplaceGroup()
                    composerImpl.call { ThemedLabel(titleModifier, text = title, theme = theme?.basketUpsell?.title) }

                    // Box holding the first upsell product
                    composerImpl.call { Box(companionModifier, Alignment.TopStart, false) {
                    // Only index 0 is shown, and the emptiness check above guarantees it exists.
                    // The cast fails if the list holds anything other than a `ProductState`.
                    val productState = basketState.upsellProducts[0] as ProductState
                    val styles = with(ProductGridCellStyles) { (composerImpl.consume(stylesLocal) as VennConfig).resolveStyles() }
                    val orientation = ProductCardOrientation.VERTICAL
                    val options = ProductCellOptions()
                    val origin = ScreenOrigin.PDP
                    // `composableLambda` with a fixed key keeps one tracked lambda instance across
                    // recompositions. The lambda receives the card width and every callback, so
                    // the grid item can render and react to clicks.
                    val content = composableLambda(composerImpl, -2019511445, true,
                            ProductGridItemLambda(cardWidth.toFloat(), basketState, styleProvider, onProductCardClicked, onAddToWishlistClicked,
                                    onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated,
                                    onOpenButtonLinkerClicked, onNumberPickerClicked))
                    // `ProductCardHeight` receives the card width and product data, and it passes
                    // a height into the content lambda that draws the card.
                    composerImpl.call { ProductCardHeight(cardWidth, productState, styles, orientation, options, origin) { height -> content(height, currentComposer, 0) } }
                    } }
                    } }
                }
            }
            // The restart scope reruns this function with the original arguments and bit 0 set, so
            // only this group recomposes when state it read changes.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                BasketUpsell(modifier, theme, basketState, onProductCardClicked, onAddToWishlistClicked,
                        onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated,
                        onOpenButtonLinkerClicked, onNumberPickerClicked, c, changed or 1)
            }
        }

        // Shows a product image inside a Box, forwarding the state, options, theme, origin and the
        // wishlist and basket callbacks.
        @JvmStatic
        fun ProductCell(
            state: ProductState,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            screenOrigin: ScreenOrigin,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1924149575)
            // A parameter is compared only when the caller left both of its flag bits at zero. If
            // the caller already knows whether the parameter changed, its bits are kept as given.
            var dirty = if ((changed and 0x30) == 0) {
                (if (composerImpl.changedInstance(state)) 32 else 16) or changed
            } else {
                changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(options)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(theme)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // The screen origin is compared by ordinal, not by instance.
                dirty = dirty or (if (composerImpl.changed(screenOrigin.ordinal)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToBasketClicked)) 1048576 else 524288)
            }
            // The mask 0x92491 tests bit 0 and the lower flag of each of the six parameters. The
            // target 599184 is the sum 16 + 128 + 1024 + 8192 + 65536 + 524288, meaning all six
            // are unchanged and no rerun was forced.
            if ((dirty and 0x92491) == 599184 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.call { Box { ProductImage(state = state, options = options, theme = theme, screenOrigin = screenOrigin,
                        onAddToBasketClicked = onAddToBasketClicked, onAddToWishlistClicked = onAddToWishlistClicked) } }
            }
            // It reruns with bit 0 set, so the skip test fails and the image is drawn again.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                ProductCell(state, options, theme, screenOrigin, onAddToWishlistClicked, onAddToBasketClicked, c, changed or 1)
            }
        }

        // Draws a clickable frame around the product card, applied as an extension on
        // `VennStyles`. The `defaults` bits mark which optional parameters took their default
        // values.
        @JvmStatic
        fun VennStyles.ProductCard(
            modifier: Modifier?,
            orientation: ProductCardOrientation,
            state: ProductState,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            screenOrigin: ScreenOrigin,
            isCompact: Boolean,
            superCellTheme: SuperCellTheme?,
            onProductCardClicked: Function1<Any?, Unit>,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onSaveToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            onSubscribeToRestockNotification: Function1<Any?, Unit>,
            onQuantityUpdated: Function2<Any?, Any?, Unit>,
            onOpenButtonLinkerClicked: Function1<Any?, Unit>,
            onNumberPickerClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1361222411)
            // The `ordinal` compared here is the `VennStyles` receiver's, which occupies the first
            // flag slot.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 1 of `defaults` marks `modifier` as defaulted. Its slot then gets both flags
            // (0x30), and since the skip test compares only the lower flag, a defaulted modifier
            // never blocks skipping.
            val useDefaultModifier = defaults and 1
            if (useDefaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(orientation.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(state)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(options)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(theme)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(screenOrigin.ordinal)) 1048576 else 524288)
            }
            // Bit 0x40 of `defaults` marks `isCompact` as defaulted, and it is handled the same
            // way with both flags, 0xc00000.
            val useDefaultCompact = defaults and 0x40
            if (useDefaultCompact != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isCompact)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(superCellTheme)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProductCardClicked)) 536870912 else 268435456)
            }
            // The first ten parameters fill `changed`. The seven callbacks after
            // `onProductCardClicked` use a second mask, `changed1`, with the same
            // two-flags-per-slot layout starting at 2 and 4.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onSaveToWishlistClicked)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onAddToBasketClicked)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onSubscribeToRestockNotification)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onQuantityUpdated)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onNumberPickerClicked)) 1048576 else 524288)
            }
            // These hold the caller's values until the defaults are applied. The update scope
            // reuses them, so a rerun passes the resolved modifier and compact flag.
            var resolvedModifier = modifier
            var resolvedCompact = isCompact
            // Both masks must show every slot unchanged. The second mask expects 2 + 16 + 128 +
            // 1024 + 8192 + 65536 + 524288 = 599186 for its seven callbacks.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x92493) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val companionModifier = Modifier
                if (useDefaultModifier != 0) {
                    resolvedModifier = companionModifier
                }
                if (useDefaultCompact != 0) {
                    // A defaulted `isCompact` resolves to false.
                    resolvedCompact = false
                }
                composerImpl.startReplaceGroup(-1633490746)
                // The click lambda is rebuilt when `onProductCardClicked`'s slot holds its changed
                // flag (0x20000000) or when a different `state` instance arrives. Otherwise the
                // stored lambda is reused, so the frame's click modifier stays equal between
                // recompositions.
                val invalid = ((dirty and 0x70000000) == 536870912) or composerImpl.changedInstance(state)
                var remembered = composerImpl.rememberedValue()
                // `Composer.Empty` means nothing is stored yet, as on the first composition.
                if (invalid || remembered == Composer.Empty) {
                    remembered = { onProductCardClicked(state) }
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The frame carries only the click action and theme, while the resolved modifier
                // goes to the inner card together with every callback.
                composerImpl.call { ProductCellFrame(ClickModifiers.withAction(companionModifier, onClick), theme) {
                                app.productcard.ProductCard(this, resolvedModifier, orientation, state, options, theme, screenOrigin,
                        resolvedCompact, superCellTheme, onProductCardClicked, onAddToWishlistClicked,
                        onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification,
                        onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked) } }
            }
            // `defaults` is passed unchanged, so the rerun applies the same default handling, with
            // the already resolved values as input.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                ProductCard(resolvedModifier, orientation, state, options, theme, screenOrigin,
                        resolvedCompact, superCellTheme, onProductCardClicked, onAddToWishlistClicked,
                        onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification,
                        onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, c, changed or 1, changed1,
                        defaults)
            }
        }

        // Stacks a super cell image above its details in a Column styled by the super cell theme.
        @JvmStatic
        fun SuperCell(
            modifier: Modifier?,
            state: ProductState,
            theme: SuperCellTheme?,
            screenOrigin: ScreenOrigin,
            isCompact: Boolean,
            orientation: ProductCardOrientation,
            onOpenButtonLinkerClicked: Function1<Any?, Unit>,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            onQuantityUpdated: Function2<Any?, Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(152421075)
            // This function checks ten parameters, from `modifier` in slot 2/4 through
            // `onQuantityUpdated` in slot 268435456/536870912. Each is compared only when the
            // caller left its bits at zero.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(theme)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(screenOrigin.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isCompact)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(orientation.ordinal)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToBasketClicked)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onQuantityUpdated)) 536870912 else 268435456)
            }
            // It skips only when all ten parameters show their lower flag and bit 0 is clear,
            // which matches the pattern used by `BasketUpsell`.
            if ((0x12492493 and dirty) == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // A null modifier starts from the bare `Modifier` before the theme styling is
                // applied.
                val styledModifier = (modifier ?: Modifier).applyStyling(theme?.styling)
                composerImpl.call { Column(styledModifier, Arrangement.Top, Alignment.Start) {
                val imageView = theme?.imageView
                // Changed flags shifted to the parameter positions of the child composables
                val shifted = dirty shr 3
                val flags1 = shifted and 0xe000
                val flags2 = shifted and 0x70000
                val flags3 = shifted and 0x380000
                val flags4 = shifted and 0x1c00000
                // The image receives the theme's image view, and the details below receive the
                // theme's details view. Each part is given only the callbacks it uses.
                composerImpl.call { SuperCellImage(Modifier, state, imageView, screenOrigin, orientation, onActionClick =
                        onOpenButtonLinkerClicked, onAddToWishlist = onAddToWishlistClicked, onAddToBasket = onAddToBasketClicked) }
                composerImpl.call { renderSuperDetails(state, theme?.detailsView, isCompact, orientation, onOpenButtonLinkerClicked,
                        onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated) }
                } }
            }
            // The rerun passes the original arguments with bit 0 set to force a redraw.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                SuperCell(modifier, state, theme, screenOrigin, isCompact, orientation,
                        onOpenButtonLinkerClicked, onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated,
                        c, changed or 1)
            }
        }

        // Shows the product relations for the current product, taken from a module config, as a
        // horizontal scrolling row or a flowing grid.
        @JvmStatic
        fun ProductRelationsModule(
            moduleConfig: ModuleConfig,
            state: ProductState?,
            onProductClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-548947582)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(moduleConfig)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProductClicked)) 256 else 128)
            }
            // It skips only when all three parameters are unchanged (2 + 16 + 128 = 146) and bit 0
            // is clear.
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The cast throws unless the module's attributes are a `VProductRelations`, which
                // makes that a precondition for this module.
                val relations = moduleConfig.newAttributes as VProductRelations
                // With no product state there are no relations, and nothing is emitted.
                val productRelations: List<ProductRelation>? = if (state != null) {
                    // Relations are chosen by the configured source value, which may be null.
                    state.getProductRelation(relations.source?.value)
                } else {
                    null
                }
                if (productRelations != null) {
                    composerImpl.startReplaceGroup(742364625)
                    // An empty relations list still opens and closes the replace group, keeping
                    // the slot table consistent, but draws nothing.
                    if (!productRelations.isEmpty()) {
                        val modifier = Modifier.fillMaxWidth(1.0f).applyBackground(relations.backgroundColor, RectangleShape).padding(relations.padding)
                        // Maps the configured alignment to the column's horizontal alignment
                        val alignment = relations.alignment
                        val alignmentCase = if (alignment == null) {
                            -1
                        } else {
                            // The switch map turns the alignment's ordinal into a case number.
                            // Case 1 gives End, case 2 gives CenterHorizontally, and any other
                            // case, including -1 for a null alignment, gives Start.
                            RelationsOrdinals.`$SwitchMap$com$dorravex$model$config$Alignment`[alignment.ordinal]
                        }
                        val horizontalAlignment = if (alignmentCase != 1) {
                            if (alignmentCase != 2) Alignment.Start else Alignment.CenterHorizontally
                        } else {
                            Alignment.End
                        }
                        composerImpl.call { Column(modifier, Arrangement.Top, horizontalAlignment) {
                        val type = relations.display.type
                        when (type) {
                            // Scroll mode lays the relations out in a LazyRow with fixed
                            // horizontal gaps, defaulting to 0 dp.
                            VProductRelationsDisplayType.SCROLL -> {
                                composerImpl.startReplaceGroup(181340838)
                                val horizontalSpacing = relations.cellSpacing?.horizontal?.toFloat() ?: 0f
                                val arrangement = Arrangement.spacedBy(horizontalSpacing.dp)
                                composerImpl.startReplaceGroup(-1224400529)
                                // The row content is rebuilt when `onProductClicked`'s slot holds
                                // its changed flag (256) or when the list, state or relations
                                // instance differs from the last composition.
                                val invalid = ((dirty and 0x380) == 256) or
                                        (composerImpl.changedInstance(productRelations) or composerImpl.changedInstance(state) or
                                                composerImpl.changedInstance(relations))
                                var remembered = composerImpl.rememberedValue()
                                if (invalid || remembered == Composer.Empty) {
                                    val rowContent = ViewLambda(productRelations, state, relations, onProductClicked, 7)
                                    composerImpl.updateRememberedValue(rowContent)
                                    remembered = rowContent
                                }
                                val content = remembered as Function1<Any?, Unit>
                                composerImpl.endReplaceGroup()
                                // The stored content is applied to the LazyRow's list scope to add
                                // the relation items.
                                composerImpl.call { LazyRow(horizontalArrangement = arrangement) { content(this) } }
                                composerImpl.endReplaceGroup()
                            }
                            // Grid mode wraps the relations across lines with a FlowRow, using
                            // separate horizontal and vertical gaps that each default to 0 dp.
                            VProductRelationsDisplayType.GRID -> {
                                composerImpl.startReplaceGroup(182095471)
                                val horizontalSpacing = relations.cellSpacing?.horizontal?.toFloat() ?: 0f
                                val horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp)
                                val verticalSpacing = relations.cellSpacing?.vertical?.toFloat() ?: 0f
                                val content = composableLambda(composerImpl, -1720662502, true,
                                                ScreenContentRenderer(productRelations, state, relations, onProductClicked, 12))
                                // A ComposableLambda cast to a composable type with a receiver fails Kotlin's
                                // arity check (its first function interface is Function2), so it is invoked.
                                composerImpl.call { FlowRow(Modifier, horizontalArrangement, Arrangement.spacedBy(verticalSpacing.dp)) {
                                        content(this, currentComposer, 0) } }
                                composerImpl.endReplaceGroup()
                            }
                            else -> { composerImpl.startReplaceGroup(-409794312); composerImpl.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                        }
                        } }
                    }
                    composerImpl.endReplaceGroup()
                }
            }
            // The rerun uses the original arguments with bit 0 set.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                ProductRelationsModule(moduleConfig, state, onProductClicked, c, changed or 1)
            }
        }

        // Draws one relation as a clickable box showing its title, image or colour swatch,
        // depending on the configured display source.
        @JvmStatic
        fun ProductRelationButton(
            state: ProductState,
            relations: VProductRelations,
            relation: ProductRelation,
            onRelationClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1041213397)
            val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or
                    (if (composerImpl.changedInstance(relations)) 32 else 16) or
                    (if (composerImpl.changedInstance(relation)) 256 else 128) or
                    (if (composerImpl.changedInstance(onRelationClicked)) 2048 else 1024)
            // It skips only when all four parameters are unchanged (2 + 16 + 128 + 1024 = 1170)
            // and bit 0 is clear.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The relation of the product being shown uses the selected button style
                val selectedButton: VProductRelationsButton? = if (state.id == relation.productId) {
                    relations.selectedButton
                } else {
                    relations.button
                }
                val companionModifier = Modifier
                // The modifier order sets the layering from the outside in: margin, then border,
                // then background, then inner padding. Reordering these calls would move the
                // border or background relative to the spacing.
                val borderedModifier = companionModifier.padding(selectedButton?.margin).applyBorder(selectedButton?.borderStyle)
                val backgroundColor = selectedButton?.backgroundColor
                val colorShape = RectangleShape
                val buttonModifier = borderedModifier.applyBackground(backgroundColor, colorShape).padding(selectedButton?.padding)
                composerImpl.startReplaceGroup(-1633490746)
                // The click lambda is rebuilt when `onRelationClicked`'s slot holds its changed
                // flag (2048) or when a new relation instance arrives.
                val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.changedInstance(relation)
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    // The click reports this relation to the callback rather than the product
                    // state.
                    remembered = { onRelationClicked(relation) }
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.endReplaceGroup()
                val clickableModifier = ClickModifiers.withAction(buttonModifier, onClick)
                composerImpl.call { Box(clickableModifier, Alignment.TopStart, false) {
                val source = relations.display.source
                when (source) {
                    // Text mode shows the relation title styled by the chosen button's text theme,
                    // with a null title shown as blank text.
                    VProductRelationsDisplaySource.Text -> {
                        composerImpl.startReplaceGroup(-1393057604)
                        val text = relation.title ?: ""
                        composerImpl.call { ThemedLabel(text = text, theme = selectedButton?.text) }
                        composerImpl.endReplaceGroup()
                    }
                    VProductRelationsDisplaySource.Image -> {
                        composerImpl.startReplaceGroup(-1392854523)
                        composerImpl.call { ThemedImage(url = relation.image, imageTheme = selectedButton?.image, resizeToScreen = false) }
                        composerImpl.endReplaceGroup()
                    }
                    // A missing swatch size gives 0 for that side, so the swatch box takes no
                    // space in that direction.
                    VProductRelationsDisplaySource.SwatchHexColor -> {
                        composerImpl.startReplaceGroup(-1392584699)
                        val swatchWidth = selectedButton?.swatchColorSize?.width ?: 0f
                        val swatchHeight = selectedButton?.swatchColorSize?.height ?: 0f
                        composerImpl.call { Box(companionModifier.size(swatchWidth.dp, swatchHeight.dp).applyBackground(relation.swatchColor, colorShape)) }
                        composerImpl.endReplaceGroup()
                    }
                    else -> {
                        composerImpl.startReplaceGroup(93637237)
                        composerImpl.endReplaceGroup()
                    }
                }
                } }
            }
            // The rerun passes the original arguments with bit 0 set, so the button is always
            // redrawn on restart.
            composerImpl.endRestartGroup()?.updateScope { c, _ ->
                ProductRelationButton(state, relations, relation, onRelationClicked, c, changed or 1)
            }
        }

    }
}
