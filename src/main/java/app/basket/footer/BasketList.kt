package app.basket.footer

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import checkout.BasketState
import checkout.CheckoutViewModel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import config.ConfigProvider
import foundation.Arrangements
import foundation.PaddingValuesImpl
import graphics.Shapes
import lists.LazyLists
import locals.ConfigLocals
import modifiers.ModifierExtensions
import orientation.OrientationResolver
import provider.AppConfigProvider
import recompose.BasketListRestartLambda
import runtime.ComposerCompanion
import runtime.ComposerImpl
import ui.Alignments

fun renderBasketList(
    modifier: Modifier,
    theme: BasketTheme?,
    basketState: BasketState,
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
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(905393696)
    // Each parameter takes a bit pair in the dirty masks: the high bit means changed and the low
    // bit means unchanged. Parameters past the tenth go into dirtyExtra.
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
    val dirtyExtra = (if (composerImpl.changedInstance(onQuantityUpdated)) 4 else 2) or
        (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 32 else 16) or
        (if (composerImpl.changedInstance(onNumberPickerClicked)) 256 else 128)
    // Skips the list when none of the inputs changed
    if ((dirty and 0x12492493) == 306783378 && (dirtyExtra and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val localConfigProvider = composerImpl.consume(ConfigLocals.localConfigProvider) as ConfigProvider
        val configProvider = localConfigProvider as AppConfigProvider
        // A null basket theme falls back to zero padding, zero cell spacing and no background
        // below.
        val basketTheme = VennStyles.getTheme(configProvider.theme().basketTheme, configProvider.config(), ScreenConfigurations.Basket).theme as BasketTheme?
        val styles = configProvider.config().screenConfigurations[ScreenConfigurations.BasketListCell] as VennStyles?
        val cellTheme = if (styles != null) {
            // With no BasketListCell style configured, there is no cell theme, so the elevation is
            // 0 and the border is Empty. Items then get the plain cell and never a card.
            configProvider.config().theme.productCellListTheme[styles]
        } else {
            null
        }
        val elevation = cellTheme?.elevation ?: 0f
        val borderStyle = cellTheme?.borderStyle ?: BorderStyle.Empty
        val horizontalCellTheme = resolveProductCellTheme(configProvider, ProductCardOrientation.HORIZONTAL, basketCellStyles(configProvider))
        val fillWidthModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
        val backgroundColor = basketTheme?.list?.backgroundColor
        val backgroundModifier = ModifierExtensions.background(fillWidthModifier, backgroundColor, Shapes.rectangle)
        val top = basketTheme?.list?.padding?.top ?: 0f
        val bottom = basketTheme?.list?.padding?.bottom ?: 0f
        val left = basketTheme?.list?.padding?.left ?: 0f
        val right = basketTheme?.list?.padding?.right ?: 0f
        val contentPadding = PaddingValuesImpl(left, top, right, bottom)
        val topArrangement = Arrangements.top
        val cellSpacing = basketTheme?.list?.cellSpacing ?: 0f
        val verticalArrangement = Arrangements.spacedBy(cellSpacing, Alignments.top)
        composerImpl.startReplaceGroup(-1224400529)
        // The list content lambda is rebuilt when any captured input changes; otherwise the
        // remembered instance is reused, so the lazy column does not rebuild its items.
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
            composerImpl.changedFloat(elevation) or
            composerImpl.changedInstance(basketTheme) or
            composerImpl.changedInstance(data) or
            composerImpl.changedInstance(viewModel) or
            composerImpl.changedInstance(theme)
        var content = composerImpl.rememberedValue()
        if (invalid || content === ComposerCompanion.empty) {
            content = BasketListContent(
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
        composerImpl.end(false)
        LazyLists.lazyColumn(backgroundModifier, null, contentPadding, verticalArrangement, null, null, false, null, listContent, composerImpl, 0, 490)
    }
    // The restart block calls this function again with the same arguments when its scope is
    // invalidated. A null scope means nothing read here can trigger a restart.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = BasketListRestartLambda(
            modifier,
            theme,
            basketState,
            data,
            viewModel,
            onProductClicked,
            onAddToWishlistClicked,
            onSaveToWishlistClicked,
            onAddToBasketClicked,
            onSubscribeToRestockNotification,
            onQuantityUpdated,
            onOpenButtonLinkerClicked,
            onNumberPickerClicked,
            changed
        )
    }
}

fun basketCellStyles(configProvider: ConfigProvider) =
    VennStyles.getStyle((configProvider as AppConfigProvider).config(), ScreenConfigurations.BasketListCell)

fun resolveProductCellTheme(
    configProvider: AppConfigProvider,
    orientation: ProductCardOrientation,
    styles: VennStyles
): ProductCellTheme? {
    // The orientation resolver can override the requested orientation, so a HORIZONTAL request may
    // still get the grid theme.
    val resolvedOrientation = OrientationResolver.resolve(configProvider, orientation)
    var theme: ProductCellTheme? = null
    return when (resolvedOrientation) {
        ProductCardOrientation.VERTICAL -> {
            val productCellGridTheme = configProvider.config().theme.productCellGridTheme
            val productListTheme = configProvider.theme().productListTheme
            if (productListTheme != null) {
                val gridTheme = productListTheme.gridTheme
                if (gridTheme != null) {
                    theme = gridTheme.cell
                }
            }
            // A style entry in the config map wins. Otherwise the product list theme's cell is
            // used, and the result is null when neither exists.
            productCellGridTheme.getOrDefault(styles, theme)
        }
        ProductCardOrientation.HORIZONTAL -> {
            val productCellListTheme = configProvider.config().theme.productCellListTheme
            val productListTheme = configProvider.theme().productListTheme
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
