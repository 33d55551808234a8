/*
 * Draws one of two kinds of indexed composable content through a single four-argument function
 * object, with the branch fixed by the constructor that built it. Kind 0 draws the brand row at a
 * list index: a brand image or a favourite toggle icon, then a themed name label, with clicks
 * routed to the supplied callbacks. Kind 1 draws one image page: it remembers a graphics-layer
 * block keyed on the swipe config, product state, screen origin and layer state, then passes the
 * page's image URL to the wrapped composable. The six fields are shared slots whose meaning
 * depends on kind, so each branch casts them back to the types its constructor stored.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.call
import app.di.ConfigManager
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import kotlin.math.roundToInt
import spacing.padding
import util.applyBackground
import app.store.locations.StoreLocationCallbacks
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import config.VennConfig

/**
 * Arguments are positional: neither branch reads p1, p2 is the item index or page number, p3 is
 * the Composer, and p4 is the changed-flags word, which only kind 0 reads.
 */
class BrandListItemContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The first constructor sets 0 and the second sets 1; the when treats 0 as the brand row and
     * every other value as the image page.
     */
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
        // Kind 0 slot use: content is the brand list, config the app config, style the optional
        // brands theme, action the favourite callback, values the theme config and callback the
        // brand-click callback.
        kind = 0
        content = brands
        config = vennConfig
        style = brandsTheme
        action = onFavouriteClick
        values = themeConfig
        callback = onBrandClick
    }

    constructor(
        imageContent: ComposableLambda,
        swipeConfig: ImageSwipeConfig?,
        productState: ProductState?,
        screenOrigin: ScreenOrigin?,
        layerState: State<*>?,
        images: List<*>?,
    ) {
        // In kind 1, values holds the image URL list and callback holds the layer state, which is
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
                // The index is not range-checked here; it is used directly to read the brand list.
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
                    // Worked case: changed 128 with an unchanged index gives dirty 144, so a
                    // skipping composer skips; changed 0 gives dirty 16, which masks to 16, so the
                    // row is drawn again.
                    composerImpl.skipToGroupEnd()
                } else {
                    // The element must be a BrandItem, or the cast throws.
                    val brand = (content as List<*>)[index] as BrandItem
                    val modifier = Modifier
                    // Row holding the brand image or favourite icon followed by the name label
                    composerImpl.call {
                        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                            val infoConfig = (config as ConfigManager).getInfoConfig()
                            val brandsTheme = style as BrandsTheme?
                            if (infoConfig.brandImagesOnBrandPage) {
                                // Image source order: the discover override for this brand id,
                                // then the discover category image, then the brand's own image; a
                                // non-empty earlier source wins over later ones.
                                val brandImageOverride = infoConfig.discoverImageOverride?.get(brand.id)
                                    ?: infoConfig.discoverCategoryImages[brand.id] ?: brand.image
                                // An empty choice falls back to the category image for the id,
                                // then to an empty string; for example, no overrides and an empty
                                // brand image with a category entry of a.png gives a.png.
                                val url = brandImageOverride.ifEmpty { infoConfig.categoryImages[brand.id] ?: "" }
                                ThemedImage(modifier.padding(start = 16.dp).size(40.dp), url)
                            } else {
                                val cellIcon = brandsTheme?.brandsList?.cell?.icon
                                val onFavouriteClick = action as (BrandItem) -> Unit
                                // The click lambda is remembered per favourite callback and brand,
                                // so it is rebuilt only when either changes and recompositions
                                // reuse the same instance.
                                val onIconClick = remember(onFavouriteClick, brand) { { onFavouriteClick(brand) } }
                                // Unspecified tint leaves the drawable's own colours; the icon's
                                // background and padding come from the theme's cell icon and are
                                // null when no theme is set.
                                Icon(
                                    painterResource(if (brand.isFavourite) 2131231911 else 2131231910),
                                    null,
                                    modifier.applyBackground(cellIcon?.backgroundColor, RectangleShape)
                                        .padding(cellIcon?.padding)
                                        .clickable(onClick = onIconClick),
                                    Color.Unspecified,
                                )
                            }
                            val name = brand.name
                            var label = brandsTheme?.brandsList?.cell?.label
                            // A theme label, when present, is used as is and the theme config is
                            // not read.
                            if (label == null) {
                                // Fallback label built from the theme config's brand section settings
                                val padding = Padding(8, 16, 8, 16)
                                val themeConfig = values as ThemeConfig
                                val fontColor = themeConfig.brandSectionItemColor?.color
                                // Font size is rounded to the nearest whole number, so 15.6
                                // becomes 16, and defaults to 14 when unset.
                                val fontSize = themeConfig.brandSectionItemFontSize?.roundToInt() ?: 14
                                val fontType = themeConfig.brandSectionItemFontType ?: "regular"
                                val capitalised = themeConfig.brandSectionItemCapitalised ?: false
                                val textStyle = TextStyle(fontType, fontSize, fontColor, capitalised)
                                label = LabelTheme(textStyle = textStyle, padding = padding)
                            }
                            val onBrandClick = callback as (BrandItem) -> Unit
                            // Same caching rule as the favourite action, but this lambda wraps the
                            // brand-click callback.
                            val onLabelClick = remember(onBrandClick, brand) { { onBrandClick(brand) } }
                            ThemedLabel(modifier, text = name, theme = label, onClick = onLabelClick)
                        }
                    }
                }
                return Unit
            }

            else -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val modifier = Modifier
                val composerImpl = composer as Composer
                // The remembered layer block lives inside this replace group, which is closed by
                // endReplaceGroup before the image modifier is built.
                composerImpl.startReplaceGroup(-1224400529)
                val swipeConfig = config as ImageSwipeConfig
                val configChanged = composerImpl.changedInstance(swipeConfig)
                val productState = style as ProductState
                // The checks are joined with the non-short-circuit or, so every changed call runs
                // on each composition even after an earlier one has reported a change.
                val stateChanged = configChanged or composerImpl.changedInstance(productState)
                val screenOrigin = action as ScreenOrigin
                val originChanged = stateChanged or composerImpl.changed(screenOrigin.ordinal)
                val layerState = callback as State<*>
                val anyChanged = originChanged or composerImpl.changed(layerState)
                var layerBlock = composerImpl.rememberedValue()
                // The block is rebuilt when any input changed or when nothing has been stored yet,
                // which is the case on first composition.
                if (anyChanged || layerBlock === Composer.Empty) {
                    layerBlock = StoreLocationCallbacks(swipeConfig, productState, screenOrigin, layerState, 2)
                    composerImpl.updateRememberedValue(layerBlock)
                }
                val graphicsLayerBlock = layerBlock as GraphicsLayerScope.() -> Unit
                composerImpl.endReplaceGroup()
                val imageModifier = modifier.graphicsLayer(graphicsLayerBlock).wrapContentHeight().wrapContentSize()
                val images = values
                // An empty list yields an empty URL whatever the page; otherwise page must lie
                // within the list, so three images allow pages 0 to 2.
                val url = if (!(images as Collection<*>).isEmpty()) (images as List<*>)[page] as String else ""
                (content as ComposableLambda).invoke(imageModifier, url, composerImpl, 0)
                return Unit
            }
        }
    }
}
