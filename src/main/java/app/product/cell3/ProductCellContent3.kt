/*
 * Renders a product grid cell: the product image on top, then a details column with the name, an
 * optional secondary label, an optional variation value, a price or tertiary label row and
 * optional metafield tag labels. The nullable ProductCellTheme drives padding, alignment, colours
 * and which labels appear, and each lookup falls back to a fixed default when the theme or field
 * is null. RenderPrice is shared by the cell and lays out the current price and, for discounted
 * prices, the original price beside it.
 */
@file:JvmName("ProductCellContent3")
@file:JvmMultifileClass

package app.product.cell3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.TertiarySource
import com.dorravex.model.theme.product.ProductCellOptions
import app.productcard.ProductImage
import app.ui.label.ThemedLabel as ThemedText
import spacing.padding as themePadding

@Composable
public fun renderProductCell(
  modifier: Modifier,
  state: ProductState,
  options: ProductCellOptions,
  theme: ProductCellTheme?,
  isInStock: Boolean,
  screenOrigin: ScreenOrigin,
  onAddToWishlistClicked: (ProductState) -> Unit,
  onSubscribeToRestockNotification: (ProductState) -> Unit,
  onAddToBasketClicked: (ProductState) -> Unit
) {
  Column(modifier = modifier.themePadding(theme?.padding)) {
    // Out-of-stock products route the image's basket action to the restock subscription callback
    // instead, so the image itself needs no stock logic.
    ProductImage(
      state = state, options = options, theme = theme, screenOrigin = screenOrigin,
      onAddToBasketClicked = if (isInStock) onAddToBasketClicked else onSubscribeToRestockNotification,
      onAddToWishlistClicked = onAddToWishlistClicked
    )
    val detailsAlignment: Alignment.Horizontal =
      if (theme?.options?.priceAlignment == LabelAlignment.Center) Alignment.CenterHorizontally else Alignment.Start
    // VerticalAlignment constants are mapped by their declaration order.
    val verticalArrangement: Arrangement.Vertical = when (theme?.verticalAlignment?.ordinal) {
      // A missing alignment uses the same arrangement as ordinal 3; any ordinal above 3 throws at
      // composition time.
      null -> Arrangement.SpaceEvenly
      0 -> Arrangement.Top
      1 -> Arrangement.Bottom
      2 -> Arrangement.Center
      3 -> Arrangement.SpaceEvenly
      else -> throw NoWhenBranchMatchedException()
    }
    // Without a theme the details area is at least 80 dp tall; the background colour falls back to
    // the default passed to parseColorOrDefault when backgroundColor is null.
    Column(
      modifier = Modifier.fillMaxWidth()
        .heightIn(min = (theme?.detailsViewHeight ?: 80f).dp)
        .themePadding(theme?.detailsViewPadding)
        .background(Color(ColorUtils2.parseColorOrDefault(-1, theme?.backgroundColor))),
      verticalArrangement = verticalArrangement,
      horizontalAlignment = detailsAlignment
    ) {
      // Equal minLines and maxLines give every name a two-line height, so neighbouring cells line
      // up.
      ThemedText(text = state.productName, theme = theme?.subtitle, maxLines = 2, minLines = 2)
      state.secondaryLabel?.let {
        ThemedText(text = it, theme = theme?.variation, maxLines = 2, minLines = 2)
      }
      val variationOptionKey = theme?.options?.variationOptionKey
      if (variationOptionKey != null) {
        // Takes the first value of the first option whose name matches the key; no label is drawn
        // when no option matches or its value list is empty.
        val variation = state.options.firstOrNull { it.name == variationOptionKey }?.values?.firstOrNull()
        if (variation != null) {
          ThemedText(text = variation, theme = theme?.variation, maxLines = 2, minLines = 1)
        }
      }
      Column {
        // With source PreviewDate but no preview date, neither branch matches and the price is
        // rendered instead.
        if (theme?.tertiaryLabel?.source == TertiarySource.PreviewDate && state.productPreview?.previewDate != null) {
          ThemedText(text = state.productPreview?.previewDate ?: "", theme = theme?.tertiaryLabel?.theme)
        } else if (theme?.tertiaryLabel?.source == TertiarySource.SecondaryLabel) {
          // A null secondary label still draws an empty themed label here.
          ThemedText(text = state.secondaryLabel ?: "", theme = theme?.tertiaryLabel?.theme)
        } else {
          RenderPrice(state, theme)
        }
        val metafieldTags = theme?.metafieldTags
        if (metafieldTags != null) {
          Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Each key set is passed to findMetafieldOrTagList, and each returned entry becomes
            // one label, with null entries shown as empty text.
            state.findMetafieldOrTagList(metafieldTags.keys, metafieldTags.tagKeys, metafieldTags.metafieldKeys).forEach {
              ThemedText(text = it.orEmpty(), theme = metafieldTags.theme)
            }
          }
        }
      }
    }
  }
}

@Composable
internal fun RenderPrice(
  state: ProductState,
  theme: ProductCellTheme?
) {
  // Row alignment follows the same priceAlignment setting as the details column.
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = if (theme?.options?.priceAlignment == LabelAlignment.Center) Arrangement.Center else Arrangement.Start
  ) {
    // The current price is drawn in every case; only its theme switches on isDiscounted.
    ThemedText(
      text = state.currentPrice.originalPrice,
      theme = if (state.currentPrice.isDiscounted) theme?.currentPrice?.discounted else theme?.currentPrice?.notDiscounted
    )
    // Only the OriginalPrice variant carrying a Discounted state adds a second label; other price
    // variants show the current price alone.
    val price = state.currentPrice as? PriceState.OriginalPrice
    if (price != null) {
      if (price.discountState is ProductDiscountState.Discounted) {
        val originalPrice = (price.discountState as ProductDiscountState.Discounted).originalPrice
        // Original price label, struck through and without top padding.
        val originalPriceTheme = theme?.originalPrice?.let {
          // When the theme has no originalPrice entry, the label gets a null theme and keeps its
          // default styling.
          it.copy(
            textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough),
            padding = it.padding.copy(top = 0)
          )
        }
        ThemedText(text = originalPrice, theme = originalPriceTheme)
      }
    }
  }
}
