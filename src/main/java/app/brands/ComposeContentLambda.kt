/*
 * Packs the arguments for several composable calls and a brands-index drag handler into one
 * two-argument function object. A constructor fills an integer kind and six untyped slots. For
 * kind 0, invoke treats p1 as a pointer change and updates the selected brand header. For every
 * other kind it treats p1 as the Composer and calls that kind's composable, with the slots cast to
 * its parameter types. The second argument is never read, and slot positions must line up with
 * each branch's casts, which do not always follow slot order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brands

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui.compose4.addressItem
import app.compose.call
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.basket.BrandsViewState
import com.dorravex.model.api.brands.BrandItem
import app.basket2.AddToBasketResultHandler
import app.discover.renderCategoryByStyle
import currency.PriceCurrencyHandler
import app.account.AccountStateHolder
import config.ButtonLinker
import config.VennConfig
import topbar.VennTopBar
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import app.product2.WishlistContent
import app.product2.WishlistViewModel
import app.productcell.ProductCellVariantT
import app.productoptions.SelectedOptionsRow
import app.brands.ScrollOffsetListener
import app.ui3.BasketCheckoutBar
import app.synerix.renderLabel
import androidx.compose.foundation.layout.Row
import app.dordatec.support.CommonHelpers
import com.dorravex.model.api.Category
import com.dorravex.model.config.AddressItemTheme
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.super_cell.LabelDetails
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.startscreen.StartScreenTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument lambda shared by several composables; [kind] selects which call is made.
 * Kind 0 handles a vertical drag on the brands index, the others recompose a composable.
 */
class ComposeContentLambda : Function2<Any?, Any?, Unit> {
  /**
   * Branch selector; kinds other than 0 to 7 reach the top bar branch.
   */
  @JvmField val kind: Int
  /**
   * Six untyped slots whose meaning and types depend on kind.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?
  @JvmField val fifth: Any?
  @JvmField val sixth: Any?

  constructor(
    state: BrandsViewState?,
    letters: List<*>?,
    offsets: Map<Int, Float>?,
    selectedIndex: MutableIntState?,
    scope: CoroutineScope?,
    listState: LazyListState?,
  ) {
    // Drag constructor: the slots follow the order in which branch 0 casts them.
    kind = 0
    first = state
    second = letters
    third = offsets
    fourth = selectedIndex
    fifth = scope
    sixth = listState
  }

  /**
   * General constructor for the composable kinds; callers pass kind explicitly and put each value
   * in the slot its branch reads.
   */
  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Function<*>?,
    changed: Int,
    kind: Int,
  ) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
  }

  constructor(
    pages: List<*>?,
    theme: StartScreenTheme?,
    accountState: AccountStateHolder?,
    firstAction: (() -> Unit)?,
    secondAction: (() -> Unit)?,
    thirdAction: (() -> Unit)?,
    changed: Int,
  ) {
    // Start screen constructor: the theme goes into first and the pages into second, matching how
    // branch 6 reads them.
    kind = 6
    second = pages
    first = theme
    third = accountState
    fourth = firstAction
    fifth = secondAction
    sixth = thirdAction
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      // Reads the pointer's y position and the current index, and wraps the index state and the
      // list scroller as int callbacks. CommonHelpers then decides which brand header is selected
      // and where to scroll.
      0 -> {
        val change = p1 as PointerInputChange
        val y = change.position.y
        val selectedIndex = fourth as MutableIntState
        val index = selectedIndex.intValue
        val indexUpdater = ScrollOffsetListener(selectedIndex, 1)
        val scroller = DispatchAction(fifth as CoroutineScope, sixth as LazyListState, 1)
        CommonHelpers.updateSelectedBrandHeader(
          first as BrandsViewState,
          second as List<BrandItem>,
          third as Map<Int, Float>,
          y,
          index,
          indexUpdater as (Int) -> Unit,
          scroller as (Int) -> Unit,
        )
      }
      // Each composable kind casts p1 to the Composer that call runs the content with.
      1 ->
        (p1 as Composer).call { ProductCellVariantT.Content(
          first as ProductState,
          second as ImagePreferenceContext,
          third as PriceCurrencyHandler,
          fourth as PriceFormatter,
          fifth as Function1<Boolean, Unit>?,
          sixth as Function1<Any?, Unit>?,
        ) }
      // The theme comes from fourth and the options from third, so the slots are not read in order
      // here.
      2 ->
        (p1 as Composer).call { SelectedOptionsRow.Content(
          first as Modifier,
          second as ProductState,
          fourth as ProductCellTheme,
          third as ProductCellOptions,
          fifth as Function1<Boolean, Unit>?,
          sixth as Function1<String, Unit>?,
        ) }
      3 ->
        (p1 as Composer).call { renderCategoryByStyle(
          first as Modifier,
          second as Category,
          third as LabelTheme,
          fourth as ListTheme,
          fifth as ListSeparatorTheme,
          sixth as Function0<Unit>,
        ) }
      4 -> (p1 as Composer).call { addressItem(
          first as AddressItemTheme?,
          second as Address,
          third as Customer,
          fourth as Function0<Unit>,
          fifth as Function1<Address, Unit>,
          sixth as Function1<Address, Unit>,
        ) }
      // renderLabel is called inside a Row, which supplies its RowScope.
      5 -> (p1 as Composer).call { Row { renderLabel(
          first as ProductState,
          second as LabelDetails,
          third as Function1<String, Unit>,
          fourth as Function1<ProductState, Unit>,
          fifth as Function1<ProductState, Unit>,
          sixth as Function2<ProductState?, Int, Unit>,
        ) } }
      6 -> {

        (p1 as Composer).call { BasketCheckoutBar.StartScreenContent(
          second as List<Any?>,
          first as StartScreenTheme,
          third as AccountStateHolder,
          fourth as Function0<Unit>,
          fifth as Function0<Unit>,
          sixth as Function0<Unit>,
        ) }
      }
      7 ->
        (p1 as Composer).call { WishlistContent(
          first as WishlistViewModel,
          second as VennNavigator,
          third as ButtonLinker,
          fourth as VennConfig,
          fifth as AddToBasketResultHandler,
          sixth as Function0<Unit>,
        ) }
      else ->
        (p1 as Composer).call { VennTopBar(
          first as Modifier,
          second as NavigationBarTheme,
          third as ButtonLinker,
          fifth as (@Composable RowScope.() -> Unit)?,
          sixth as (@Composable RowScope.() -> Unit)?,
          fourth as @Composable () -> Unit,
        ) }
    }
  }
}
