/*
 * Renders the basket's product list as a LazyColumn whose background, padding and spacing come
 * from a basket theme resolved through the configuration. renderBasketList reads the configuration
 * from LocalVennConfig and derives elevation, border style and a horizontal product-cell theme
 * from it. It then remembers one BasketLazyContent built from all of these plus every callback,
 * and uses it as the LazyColumn's content. renderBasketList calls both helpers below to resolve
 * cell styles and cell themes.
 */
package app.basket.footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import checkout.BasketActions
import checkout.CheckoutViewModel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import config.VennConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.call
import util.applyBackground
import locals.LocalVennConfig
import orientation.OrientationResolver
import app.di.ConfigManager

/**
 * The first line casts composer, so it must not be null. changed carries the caller's per-argument
 * flags, and every path opens and closes one restart group.
 */
fun renderBasketList(
    modifier: Modifier,
    theme: BasketTheme?,
    basketState: BasketActions,
    data: Map<*, *>?,
    viewModel: CheckoutViewModel,
    onProductClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onSaveToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onSubscribeToRestockNotification: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(905393696)
    // Each argument gets a three-bit slot, starting at bit 1. The lower value (2, 16, 128 and so
    // on) marks it unchanged, and the doubled value marks it changed. modifier, data and
    // onSaveToWishlistClicked are compared only when the caller left their slots empty. Every
    // other argument is always compared and its bit ORed in.
    val dirty1 = (if ((changed and 6) == 0) changed or (if (composerImpl.changed(modifier)) 4 else 2) else changed) or
        (if (composerImpl.changedInstance(theme)) 32 else 16)
    val dirty2 = dirty1 or (if (composerImpl.changedInstance(basketState)) 256 else 128)
    val dirty3 = (if ((changed and 0xc00) == 0) dirty2 or (if (composerImpl.changedInstance(data)) 2048 else 1024) else dirty2) or
        (if (composerImpl.changedInstance(viewModel)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onProductClicked)) 131072 else 65536) or
        (if (composerImpl.changedInstance(onAddToWishlistClicked)) 1048576 else 524288)
    val dirty = (if ((changed and 0xc00000) == 0) dirty3 or (if (composerImpl.changedInstance(onSaveToWishlistClicked)) 8388608 else 4194304) else dirty3) or
        (if (composerImpl.changedInstance(onAddToBasketClicked)) 67108864 else 33554432) or
        (if (composerImpl.changedInstance(onSubscribeToRestockNotification)) 536870912 else 268435456)
    // The ten slots in dirty end at bit 30, so the last three callbacks use a second word, again
    // starting at bit 1.
    val dirtyExtra = (if (composerImpl.changedInstance(onQuantityUpdated)) 4 else 2) or
        (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 32 else 16) or
        (if (composerImpl.changedInstance(onNumberPickerClicked)) 256 else 128)
    // Skips the list when none of the inputs changed
    if ((dirty and 0x12492493) == 306783378 && (dirtyExtra and 0x93) == 146 && composerImpl.skipping) {
        // The skip needs bit 0 clear and the unchanged bit set in all ten slots of dirty and all
        // three of dirtyExtra. If only theme is a new instance, its slot holds 32 instead of 16
        // and the body runs.
        composerImpl.skipToGroupEnd()
    } else {
        val localConfigProvider = composerImpl.consume(LocalVennConfig) as VennConfig
        val configProvider = localConfigProvider as ConfigManager
        // The list's styling comes from this config-resolved basketTheme. The theme argument is
        // not read for styling here and is only handed on to the remembered content.
        val basketTheme = VennStyles.getTheme(configProvider.getThemeConfig().basketTheme, configProvider.getInfoConfig(), ScreenConfigurations.Basket).theme as BasketTheme?
        val styles = configProvider.getInfoConfig().screenConfigurations[ScreenConfigurations.BasketListCell] as VennStyles?
        val cellTheme = if (styles != null) {
            configProvider.getInfoConfig().theme.productCellListTheme[styles]
        } else {
            null
        }
        val elevation = cellTheme?.elevation ?: 0f
        val borderStyle = cellTheme?.borderStyle ?: BorderStyle.empty
        // Resolved separately from cellTheme, through basketCellStyles and the orientation
        // resolver, so the two can differ for the same configuration.
        val horizontalCellTheme = resolveProductCellTheme(configProvider, ProductCardOrientation.HORIZONTAL, basketCellStyles(configProvider))
        val fillWidthModifier = modifier.fillMaxWidth(1.0f)
        val backgroundColor = basketTheme?.list?.backgroundColor
        val backgroundModifier = fillWidthModifier.applyBackground(backgroundColor, RectangleShape)
        val top = basketTheme?.list?.padding?.top ?: 0
        val bottom = basketTheme?.list?.padding?.bottom ?: 0
        val left = basketTheme?.list?.padding?.left ?: 0
        val right = basketTheme?.list?.padding?.right ?: 0
        // PaddingValues takes start, top, end and bottom, so left becomes start and right becomes
        // end. With list padding left 16 and top 8 and nothing else set, the list gets 16.dp
        // start, 8.dp top and zero end and bottom.
        val contentPadding = PaddingValues(left.dp, top.dp, right.dp, bottom.dp)
        val topArrangement = Arrangement.Top
        val cellSpacing = basketTheme?.list?.cellSpacing ?: 0
        // A cellSpacing of 12 puts 12.dp between neighbouring items. A missing list theme or
        // spacing gives 0.
        val verticalArrangement = Arrangement.spacedBy(cellSpacing.dp, Alignment.Top)
        composerImpl.startReplaceGroup(-1224400529)
        // Decides whether to rebuild the remembered content. Callbacks already compared above are
        // read back from their dirty slots; for example, onProductClicked counts as changed when
        // bits 16-18 equal 131072. basketState, data, viewModel, theme and the derived values are
        // compared again by instance or value.
        val invalid = ((dirtyExtra and 0xe) == 4) or
            (composerImpl.changedInstance(basketState) or composerImpl.changedInstance(configProvider) or composerImpl.changedInstance(borderStyle)) or
            composerImpl.changedInstance(horizontalCellTheme) or
            ((dirty and 0x70000) == 131072) or
            ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0xe000000) == 67108864) or
            ((dirty and 0x70000000) == 536870912) or
            ((dirtyExtra and 0x70) == 32) or
            ((dirtyExtra and 0x380) == 256) or
            composerImpl.changed(elevation) or
            composerImpl.changedInstance(basketTheme) or
            composerImpl.changedInstance(data) or
            composerImpl.changedInstance(viewModel) or
            composerImpl.changedInstance(theme)
        var content = composerImpl.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first composition always builds the
        // content, even when invalid is false.
        if (invalid || content === androidx.compose.runtime.Composer.Empty) {
            content = BasketLazyContent(
                basketState,
                basketTheme,
                data,
                configProvider,
                elevation,
                borderStyle,
                horizontalCellTheme,
                onProductClicked,
                onAddToWishlistClicked,
                onSaveToWishlistClicked,
                onAddToBasketClicked,
                onSubscribeToRestockNotification,
                onQuantityUpdated,
                onOpenButtonLinkerClicked,
                onNumberPickerClicked,
                viewModel,
                theme
            )
            composerImpl.updateRememberedValue(content)
        }
        val listContent = content as Function1<*, *>
        // Closes the replace group opened before the remember; without it, the composer's groups
        // would no longer pair up.
        composerImpl.endReplaceGroup()
        composerImpl.call { LazyColumn(backgroundModifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = listContent as LazyListScope.() -> Unit) }
    }
    // The restart calls the function again with bit 0 set in changed. That makes the skip test
    // fail, so a restarted call always runs the body.
    composerImpl.endRestartGroup()?.updateScope { c, _ ->
        renderBasketList(modifier, theme, basketState, data, viewModel, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, c, changed or 1)
    }
}

fun basketCellStyles(configProvider: VennConfig) =
    VennStyles.getStyle((configProvider as ConfigManager).getInfoConfig(), ScreenConfigurations.BasketListCell)

/**
 * Lets OrientationResolver adjust the requested orientation first, then picks the grid cell map
 * for VERTICAL or the list cell map for HORIZONTAL. The product list theme's grid or list cell is
 * the fallback, and the result is null when neither exists.
 */
fun resolveProductCellTheme(
    configProvider: ConfigManager,
    orientation: ProductCardOrientation,
    styles: VennStyles
): ProductCellTheme? {
    val resolvedOrientation = OrientationResolver.resolve(configProvider, orientation)
    var theme: ProductCellTheme? = null
    return when (resolvedOrientation) {
        ProductCardOrientation.VERTICAL -> {
            val productCellGridTheme = configProvider.getInfoConfig().theme.productCellGridTheme
            val productListTheme = configProvider.getThemeConfig().productListTheme
            if (productListTheme != null) {
                val gridTheme = productListTheme.gridTheme
                if (gridTheme != null) {
                    theme = gridTheme.cell
                }
            }
            // getOrDefault returns the fallback only when styles has no entry, so a per-style cell
            // theme in the map wins over the theme config's cell.
            productCellGridTheme.getOrDefault(styles, theme)
        }
        ProductCardOrientation.HORIZONTAL -> {
            val productCellListTheme = configProvider.getInfoConfig().theme.productCellListTheme
            val productListTheme = configProvider.getThemeConfig().productListTheme
            if (productListTheme != null) {
                val listTheme = productListTheme.listTheme
                if (listTheme != null) {
                    theme = listTheme.cell
                }
            }
            productCellListTheme.getOrDefault(styles, theme)
        }
    }
}
