/*
 * Renders one product cell as a vertical stack: a centred row of corner tags, an image area with
 * swipeable images and an optional wishlist button, and a details panel with the product name and
 * a price line. Content comes from the ProductState and ProductCellOptions passed to render, and
 * styling comes from the nullable ProductCellTheme, whose missing values fall back to defaults or
 * leave styling out. Feature flags are read from LocalVennConfig, cast to ConfigManager. Wishlist
 * clicks go to the caller through onAddToWishlistClicked.
 */
@file:JvmName("ProductCellContent")

package app.productcell3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.background.applyBackground
import locals.LocalVennConfig
import cornertag.CornerTagView as CornerTag
import app.cornertag.cornerTags
import app.di.ConfigManager
import app.label.Text
import spacing.padding
import modifiers.conditional as sizedBy
import app.price.shouldShowFromPrice
import app.price.startingPriceOrFrom
import app.product.ui2.ProductImage
import app.product.ui2.renderImageSwipe
import wishlist.WishlistButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

@Composable
public fun render(
  modifier: Modifier,
  state: ProductState,
  options: ProductCellOptions,
  theme: ProductCellTheme?,
  origin: ScreenOrigin,
  onAddToWishlistClicked: (ProductState) -> Unit,
  onAddToBasketClicked: (ProductState) -> Unit,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().height(30.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center
    ) {
      val cornerTagsV3 = (LocalVennConfig.current as ConfigManager).infoConfig.cornerTagsV3
      // drop(1) skips the first tag that cornerTags returns, so three tags render as two. With
      // zero or one tag the row is empty but still takes its 30dp.
      state.cornerTags(cornerTagsV3).drop(1).forEach { tag ->
        CornerTag(Modifier, tag, state)
      }
    }
    // Both sizedBy calls test the same theme image height, so the image area gets a fixed height
    // and clipping together or neither. Without a themed height the box takes the size of its
    // content.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .sizedBy(theme?.image?.height != null, null) { height(theme!!.image!!.height!!.dp) }
        .sizedBy(theme?.image?.height != null, null) { clipToBounds() },
      contentAlignment = Alignment.Center,
      propagateMinConstraints = false
    ) {
      renderImageSwipe(
        imageSwipeConfig = theme?.imageSwipeConfig,
        options = options,
        productState = state,
        screenOrigin = origin
      ) { imageUrl ->
        ProductImage(imageUrl, theme?.image)
      }
      // The button is drawn inside the image box, after the images, so it sits over the bottom-end
      // corner of the image.
      if (options.isAddToWishlistEnabled) {
        WishlistButton(
          modifier = Modifier.align(Alignment.BottomEnd).padding(Padding(4, 10, 40)),
          state = state,
          size = 32,
          theme = theme,
          onClick = onAddToWishlistClicked
        )
      }
    }
    // The details panel is 120dp tall when the theme gives no detailsViewHeight.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .applyBackground(
          color = theme?.backgroundColor,
          shape = RectangleShape
        )
        .height((theme?.detailsViewHeight ?: 120f).dp)
        .padding(theme?.detailsViewPadding)
    ) {
      // Setting minLines and maxLines to 2 keeps the name block two lines tall, so short and long
      // names take the same space.
      Text(
        text = state.productName,
        labelTheme = theme?.subtitle,
        maxLines = 2,
        minLines = 2,
        modifier = Modifier.fillMaxWidth()
      )
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
      ) {
        val showFromPrice = (LocalVennConfig.current as ConfigManager).infoConfig.showFromPrice
        val variations = state.variations
        val cheapestSellingPlan = state.cheapestSellingPlan
        // When shouldShowFromPrice approves, the price comes from the cheapest selling plan. If
        // that plan is null, startingPrice is null and the Text below falls back to the current
        // original price.
        val startingPrice = if (shouldShowFromPrice(showFromPrice, variations, cheapestSellingPlan?.price))
          state.cheapestSellingPlan?.startingPriceOrFrom(
            from = stringResource(2131953525),
            cheapestPrice = state.cheapestPrice
          )
        else state.currentPrice.originalPrice
        // The label style depends only on isDiscounted, whichever price text was chosen above.
        Text(
          text = startingPrice ?: state.currentPrice.originalPrice,
          labelTheme = if (state.currentPrice.isDiscounted) theme?.currentPrice?.discounted else theme?.currentPrice?.notDiscounted
        )
        (state.currentPrice as? PriceState.OriginalPrice)?.let { price ->
          if (price.discountState is ProductDiscountState.Discounted) {
            // Shown only when currentPrice is an OriginalPrice whose discountState is Discounted.
            // It prints the price before the discount, and the percentage follows.
            Text(
              text = (price.discountState as ProductDiscountState.Discounted).originalPrice,
              labelTheme = theme?.originalPrice
            )
            // The discount percentage is passed as a format argument to a string resource.
            Text(
              text = stringResource(2131953533, (price.discountState as ProductDiscountState.Discounted).percentage),
              labelTheme = theme?.discountPercentage
            )
          }
        }
      }
    }
  }
}
