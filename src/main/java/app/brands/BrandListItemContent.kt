package app.brands

import androidx.compose.runtime.Composer
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.brands.BrandsTheme
import com.dorravex.model.theme.plp.ImageSwipeConfig
import background.BackgroundModifiers
import app.core.ClickModifiers
import common.ThemedTextContent
import app.di.ConfigManager
import image.ImageComponents
import listeners.ImageLayerBlock
import n0.W0_2
import spacing.PaddingModifiers
import config.VennConfig

/**
 * One class serves two unrelated item lambdas, picked by kind (0 for a brand row, 1 for a swipe
 * image). The six fields are reused with different types per kind, so every cast below must match
 * the constructor that set kind.
 */
class BrandListItemContent : uo.l {
    val kind: Int
    val content: Any?
    val config: Any?
    val style: Any?
    val action: Any?
    val values: Any?
    val callback: Any?

    constructor(
        brands: List<*>,
        vennConfig: VennConfig,
        brandsTheme: BrandsTheme?,
        onFavouriteClick: Function1<*, *>,
        themeConfig: ThemeConfig,
        onBrandClick: Function1<*, *>,
    ) {
        // Kind 0 stores the brand list, config, theme and the two click callbacks. values holds
        // the ThemeConfig used for the fallback label.
        kind = 0
        content = brands
        config = vennConfig
        style = brandsTheme
        action = onFavouriteClick
        values = themeConfig
        callback = onBrandClick
    }

    constructor(
        imageContent: v0.b_2,
        swipeConfig: ImageSwipeConfig,
        productState: ProductState,
        screenOrigin: ScreenOrigin,
        layerState: W0_2,
        images: List<*>,
    ) {
        // In kind 1, values holds the image URL list and callback holds the W0_2 state, which is
        // the reverse of how kind 0 uses callback.
        kind = 1
        content = imageContent
        config = swipeConfig
        style = productState
        action = screenOrigin
        callback = layerState
        values = images
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as Composer
                // If bits 0x30 of changed are clear, 32 or 16 is ORed in depending on
                // composerImpl.changed(index). When 0x30 is already set, changed is kept as it is.
                val dirty = if (changed and 0x30 == 0) changed or (if (composerImpl.changed(index)) 32 else 16) else changed
                // The body is skipped only when the masked bits equal exactly 144 and
                // composerImpl.skipping returns true. Any other combination re-emits the row.
                if (dirty and 0x91 == 144 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val brand = (content as List<*>)[index] as BrandItem
                    val verticalAlignment = A0.d_2.k
                    val modifier = A0.q_2.a
                    // Row node holding the brand image or favourite icon followed by the name label
                    val measurePolicy = P.y0_2.a(P.l.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = A0.a_2.c(composer, modifier)
                    val constructor = Z0.j_2.b
                    composerImpl.startReusableNode()
                    // The node is created with the constructor when O is true. Otherwise m0() is
                    // called instead of creating a node.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.A(composer, measurePolicy, Z0.j_2.f)
                    n0.b_2.A(composer, localMap, Z0.j_2.e)
                    val setCompositeKeyHash = Z0.j_2.g
                    // The hash setter runs when O is true or when M() differs from
                    // compositeKeyHash. An unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, materialized, Z0.j_2.d)
                    val configManager = config as ConfigManager
                    val brandImagesOnBrandPage = configManager.appConfig().brandImagesOnBrandPage
                    val empty = Composer.Empty
                    val brandsTheme = style as BrandsTheme?
                    if (brandImagesOnBrandPage) {
                        composerImpl.startReplaceGroup(-750454699)
                        val imageModifier = androidx.compose.foundation.layout.d_2.p(
                            androidx.compose.foundation.layout.a_2.p(modifier, 16f, 0f, 0f, 0f, 14),
                            40f,
                        )
                        // URL lookup order is discoverImageOverride[id], then
                        // discoverCategoryImages[id], then brand.image. For example, with no
                        // override, a discoverCategoryImages hit wins over brand.image.
                        val brandImageOverride = configManager.appConfig().discoverImageOverride?.get(brand.id)
                            ?: configManager.appConfig().discoverCategoryImages[brand.id] as String? ?: brand.image
                        // Only an empty string falls through to categoryImages[id]. If that is
                        // also missing, the URL becomes "".
                        val url = brandImageOverride.ifEmpty {
                            configManager.appConfig().categoryImages[brand.id] as String? ?: ""
                        }
                        ImageComponents.networkImage(
                            imageModifier,
                            url,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            4092,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-750016328)
                        val cellIcon = brandsTheme?.brandsList?.cell?.icon
                        val iconModifier = PaddingModifiers.themePadding(
                            BackgroundModifiers.themeBackground(modifier, cellIcon?.backgroundColor, H0.K_2.a),
                            cellIcon?.padding,
                        )
                        composerImpl.startReplaceGroup(-1633490746)
                        val onFavouriteClick = action as Function1<*, *>
                        // The click lambda captures the brand, so it is rebuilt whenever the
                        // callback or the brand changes. A cached lambda from another row would
                        // otherwise fire for the wrong brand.
                        val favouriteChanged = composerImpl.changed(onFavouriteClick) or composerImpl.changedInstance(brand)
                        var favouriteAction = composerImpl.rememberedValue()
                        // A stored value identical to the Composer.Empty marker also forces creation.
                        // This covers the first run, when nothing has been stored yet.
                        if (favouriteChanged || favouriteAction === empty) {
                            favouriteAction = BrandItemAction(onFavouriteClick, brand, 0)
                            composerImpl.updateRememberedValue(favouriteAction)
                        }
                        val onIconClick = favouriteAction as Function0<*>
                        composerImpl.endReplaceGroup()
                        val clickableModifier = ClickModifiers.clickable(iconModifier, onIconClick)
                        // The drawable id switches on brand.isFavourite, so the icon tracks the
                        // current favourite state on each recomposition.
                        app.compose.components.K0_2.a(
                            wq.b_2.W(if (brand.isFavourite) 2131231911 else 2131231910, composer, 0),
                            null,
                            clickableModifier,
                            H0.q_2.k,
                            composer,
                            3120,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    }
                    val name = brand.name
                    var label = brandsTheme?.brandsList?.cell?.label
                    // The theme label takes precedence. These defaults apply only when
                    // brandsList.cell.label is null.
                    if (label == null) {
                        // Fallback label built from the theme config's brand section settings
                        val padding = Padding(8, 16, 8, 16)
                        val themeConfig = values as ThemeConfig
                        val fontColor = themeConfig.brandSectionItemColor?.color
                        // The font size is 14 when brandSectionItemFontSize is null. The font type
                        // falls back to "regular" and capitalisation to false.
                        val fontSize = themeConfig.brandSectionItemFontSize?.let { wo.c_2.a(it) } ?: 14
                        val fontType = themeConfig.brandSectionItemFontType ?: "regular"
                        val capitalised = themeConfig.brandSectionItemCapitalised ?: false
                        val textStyle = TextStyle(fontType, fontSize, fontColor, capitalised)
                        label = LabelTheme(null, null, textStyle, padding)
                    }
                    composerImpl.startReplaceGroup(-1633490746)
                    val onBrandClick = callback as Function1<*, *>
                    val clickChanged = composerImpl.changed(onBrandClick) or composerImpl.changedInstance(brand)
                    var clickAction = composerImpl.rememberedValue()
                    // Same caching rule as the favourite action, but this lambda wraps the
                    // brand-click callback. The trailing argument is 1 instead of 0.
                    if (clickChanged || clickAction === empty) {
                        clickAction = BrandItemAction(onBrandClick, brand, 1)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val onLabelClick = clickAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    ThemedTextContent.themedText(
                        modifier,
                        null,
                        0,
                        0,
                        null,
                        name,
                        label,
                        null,
                        null,
                        onLabelClick,
                        null,
                        0,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        64926,
                    )
                    composerImpl.endNode()
                }
                return Unit
            }

            else -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val modifier = A0.q_2.a
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-1224400529)
                val swipeConfig = config as ImageSwipeConfig
                val configChanged = composerImpl.changedInstance(swipeConfig)
                val productState = style as ProductState
                val stateChanged = configChanged or composerImpl.changedInstance(productState)
                val screenOrigin = action as ScreenOrigin
                // Screen origin is compared by ordinal, so two equal ScreenOrigin values do not
                // rebuild the block.
                val originChanged = stateChanged or composerImpl.changed(screenOrigin.ordinal)
                val layerState = callback as W0_2
                val anyChanged = originChanged or composerImpl.changed(layerState)
                var layerBlock = composerImpl.rememberedValue()
                // The layer block is rebuilt if any of its four inputs changed, or if nothing has
                // been stored yet.
                if (anyChanged || layerBlock === Composer.Empty) {
                    layerBlock = ImageLayerBlock(swipeConfig, productState, screenOrigin, layerState, 2)
                    composerImpl.updateRememberedValue(layerBlock)
                }
                val graphicsLayerBlock = layerBlock as Function1<*, *>
                composerImpl.endReplaceGroup()
                val imageModifier = androidx.compose.foundation.layout.d_2.x(
                    androidx.compose.foundation.layout.d_2.v(androidx.compose.ui.graphics.a_2.a(modifier, graphicsLayerBlock)),
                    null,
                    3,
                )
                val images = values
                // An empty image list gives "" instead of indexing, so page 0 on an empty list
                // does not throw. A non-empty list still requires page to be below its size.
                val url = if (!(images as Collection<*>).isEmpty()) (images as List<*>)[page] as String else ""
                (content as v0.b_2).invoke(imageModifier, url, composerImpl, 0)
                return Unit
            }
        }
    }
}
