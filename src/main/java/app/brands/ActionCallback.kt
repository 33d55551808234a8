/*
 * Turns many screen callbacks into one no-argument function object. A constructor stores an
 * integer kind and up to three untyped slots, and invoke casts those slots to the types that kind
 * expects and runs a single branch. Branches read or write Compose state holders, call view
 * models, navigators and link handlers, or start intents and coroutines. The slots given at
 * construction must be in the positions the chosen branch casts, or invoke fails with
 * ClassCastException when it is called, not when the object is built.
 */
package app.brands

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.address.AddressFieldType
import app.address.AddressFormFragment
import app.api.Location
import app.coroutine.state.UserPreferences
import app.homepage.PageViewModel
import config.ButtonLinker
import app.navigation.VennNavigator
import app.onboarding.FirstInstallOnboardingFragment
import app.onboardingpages.NavigatorHolder
import app.passcode.ViewState
import app.product.selector.ProductViewState
import androidx.compose.runtime.State
import restock.detail.RestockFragment
import restock.detail.ToastDismissAction
import restock.detail.ViewState as RestockViewState
import app.settings3.selectCloneStoreCoroutine
import app.settings3.SettingsViewModel
import androidx.compose.animation.core.AnimationVector1D
import app.image2.OffsetResetCoroutine
import app.image2.ScrollResetCoroutine
import app.ui.fragment.HiltComposeFragment
import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView
import com.dorravex.model.api.order.LineItemInfo
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.config.Customer
import com.dorravex.model.config.OnboardingTheme
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.base.LinkableButton
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** No-argument callback shared by several screens; [kind] selects the action. */
class ActionCallback : Function0<Any?> {
  /**
   * Selects the branch of invoke; any value outside 0 to 26 reaches the tracking-link branch at
   * the end.
   */
  @JvmField val kind: Int
  /**
   * The slots are untyped and their meaning depends on kind; each branch casts them, so a mismatch
   * shows up only when invoked.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?

  constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Fixes kind 26 and stores the click handler in second, the linker in first and the button in
   * third, where that branch reads them.
   */
  constructor(onClick: (() -> Unit)?, linker: ButtonLinker, button: LinkableButton) {
    kind = 26
    second = onClick
    first = linker
    third = button
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Most branches return Unit at the end.
    when (kind) {
      // Runs second when a customer is present in first, otherwise third.
      0 -> {
        if (first as Customer? != null) {
          (second as () -> Unit).invoke()
        } else {
          (third as () -> Unit).invoke()
        }

      }

      // Products with bundle items go to the no-argument action in second; others pass the current
      // product state to third, and nothing runs when that state is null.
      1 -> {
          val holder = first as State<ProductViewState>
          val productState = holder.value.productState
          if (productState?.hasBundleProducts == true) {
            (second as () -> Unit).invoke()
          } else {
            holder.value.productState?.let { (third as (ProductState) -> Unit).invoke(it) }
          }
        }
      // Kinds 2 (WorkManager's progress updater), 8 (the maps library's tile source) and 20 (the
      // chat SDK's conversation repository) are library internals, kept in
      // ActionCallbackLibraryCopies.kt (out of the build): nothing in the app builds them.
      2 -> throw IllegalArgumentException("kind $kind")

      // A raised flag is only cleared by this press; otherwise the page index advances, stopping
      // at the last page of the list in second. With three pages and index 2 nothing changes; an
      // empty list has lastIndex -1, so the index never moves.
      3 -> {
        val flag = first as MutableState<Boolean>
        if (flag.value) {
          flag.value = false
        } else {
          val pageIndex = third as MutableIntState
          if (pageIndex.intValue < (second as List<*>).lastIndex) {
            pageIndex.intValue = pageIndex.intValue + 1
          }
        }
      }

      // Same as kind 3, but the page index is held in a plain MutableState<Int>.
      4 -> {
        val flag = first as MutableState<Boolean>
        if (flag.value) {
          flag.value = false
        } else {
          val pageIndex = third as MutableState<Int>
          if (pageIndex.value < (second as List<*>).lastIndex) {
            pageIndex.value = pageIndex.value + 1
          }
        }

      }

      // Advances first and then finishes once the index sits on the last page, so the press that
      // reaches it also finishes: with three pages, index 1 becomes 2 and finish runs. Already on
      // the last page, finish runs again; an empty list does neither.
      5 -> {
          val pageIndex = third as MutableIntState
          val pages = first as List<*>
          if (pageIndex.intValue < pages.lastIndex) {
            pageIndex.intValue = pageIndex.intValue + 1
          }

          if (pageIndex.intValue == pages.lastIndex) {
            ((second as NavigatorHolder).navigator as VennNavigator).finish()
          }

        }

      // A category id opens its products through the navigator; a null id raises the flag in third
      // instead.
      6 -> {
        val categoryId = first as String?
        if (categoryId != null) {
          (second as VennNavigator).showCategoryProducts(categoryId, null)
        } else {
          (third as MutableState<Boolean>).value = true
        }

      }

      // Starts a dial, e-mail or text intent from the link payload and dismisses the fragment
      // after each; any other link type does nothing and leaves the fragment open.
      7 -> {
        val linkConfig = first as LinkConfig
        val context =
          second as Context
        val hiltComposeFragment =
          third as HiltComposeFragment

        linkConfig.let { config ->
          // Ordinals of the phone, e-mail and text message link types.
          when (config.type.ordinal) {
            51 ->   {
              val sendIntent: Intent = Uri.parse("tel:${config.payload}")
                  .let { location ->
                      Intent(Intent.ACTION_DIAL).apply {
                          data = location
                      }
                  }

              ContextCompat.startActivity(context, sendIntent, null)

              hiltComposeFragment.dismiss()
            }

            // The e-mail intent is started with the fragment's own context and the new-task flag,
            // while the dial and text intents use the context in second.
            50 ->  {
              Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${config.payload}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              }.also {
                ContextCompat.startActivity(hiltComposeFragment.requireContext(), it, null)
                hiltComposeFragment.dismiss()
              }
            }

            49 ->  Uri.parse("smsto:${config.payload}")
              .let { location -> Intent(Intent.ACTION_SENDTO, location) }
              .also {
                ContextCompat.startActivity(context, it, null)
                hiltComposeFragment.dismiss()
              }

            else -> {}
          }
        }

      }

      8 -> throw IllegalArgumentException("kind $kind")

      // Writes the chosen country into the address form and then lowers the flag in third; a null
      // country throws NullPointerException before the flag changes.
      9 -> {
        val viewModel = (first as AddressFormFragment).getAddressViewModel()
        val country = second as String?
        viewModel.updateAddressField(
          country!!,
          AddressFieldType.COUNTRY
        )
        (third as MutableState<Boolean>).value = false
      }

      // The clone store code is read now, so the launched coroutine uses the value at click time;
      // the flag is lowered at once, without waiting for that coroutine.
      10 -> {
        val cloneStoreCode = (second as MutableState<String>).value
        val viewModel = first as SettingsViewModel
        viewModel.viewModelScope.launch(
          block = { viewModel.selectCloneStoreCoroutine(this, viewModel, cloneStoreCode) }
        )
        (third as MutableState<Boolean>).value = false

      }

      // Moves to the next onboarding page until the last one; a press on the last page continues
      // onboarding through the fragment in second.
      11 -> {

        val pageIndex = third as MutableIntState
        if (pageIndex.intValue < (first as OnboardingTheme).onboardingPages.lastIndex) {
          pageIndex.intValue = pageIndex.intValue + 1
        } else {
          FirstInstallOnboardingFragment.continueOnboarding(second as FirstInstallOnboardingFragment)
        }

      }

      // Asks the view model for the restock status of the current product, passing a
      // ToastDismissAction of kind 1, built on the fragment and context, as the callback.
      12 -> {
        val fragment = first as RestockFragment
        val vm = fragment.viewModel
        val productState = (second as MutableState<RestockViewState>).value.productState
        val context = third as Context
        val notificationRemoved = ToastDismissAction(context, fragment, 1)
        vm.loadRestockStatus(productState, notificationRemoved as () -> Unit)

      }

      // Runs second when a home screen is already saved in preferences, otherwise third.
      13 -> {
        val link = (first as PageViewModel).vennSharedPreferences.selectedHomeScreen
        if (link != null) {
          (second as () -> Unit).invoke()
        } else {
          (third as () -> Unit).invoke()
        }

      }

      // Saves the switcher's link, which may be null, as the selected home screen, then hands the
      // same link to the callback in second.
      14 -> {
        val viewModel = first as PageViewModel
        val switcherState = third as MutableState<HomepageSwitcherTheme?>

        val linkConfig: LinkConfig? = switcherState.value?.link
        viewModel.vennSharedPreferences.setSelectedHomeScreen(linkConfig)
        (second as (Any?) -> Unit).invoke(switcherState.value?.link)

      }

      // Only the first entry counts: its id goes to second when present, else its url to third;
      // with no entries, or neither field set, nothing runs.
      15 -> {
        val location = first as Location?
        if (location?.entries?.firstOrNull()?.id != null) {
          val id = location.entries?.firstOrNull()?.id
          (second as (Any?) -> Unit).invoke(id!!)
        } else {

          if (location?.entries?.firstOrNull()?.url != null) {
            val url = location.entries?.firstOrNull()?.url
            (third as (Any?) -> Unit).invoke(url!!)
          }
        }

      }

      // Reports the id only when it differs from the current product in second; a null current
      // product counts as a change unless the id is also null.
      16 -> {
        val state = first as ProductState
        if (state.id != (second as ProductState?)?.id) {
          (third as (Any?) -> Unit).invoke(state.id)
        }

      }

      // The same check for a related product, so tapping the product already shown does nothing.
      17 -> {
        val product = first as RelatedProduct
        if (product.productId != (second as ProductState).id) {
          (third as (Any?) -> Unit).invoke(product.productId)
        }

      }

      // Stores how many related product ids the state lists, then raises the flag in third.
      18 -> {
        val state = first as ProductState
        (second as MutableIntState).intValue = state.relatedProductIds.size
        (third as MutableState<Boolean>).value = true
      }

      // Acts once per raised flag: lowering it before the callback means repeated calls deliver
      // the selling plan again only after the flag is set again.
      19 -> {
        val pending = third as MutableState<Boolean>
        if (pending.value) {
          pending.value = false
          (first as (Any?) -> Unit).invoke(second as SellingPlan?)
        }

      }

      20 -> throw IllegalArgumentException("kind $kind")

      // Builds a product state from the product in third with false as the flag argument and
      // passes it to the callback in first.
      21 -> {
        val state = (second as BookmarkWithVariationView).productStateMapper
          .buildProductState(third as Product, false)
        (first as (Any?) -> Unit).invoke(state)
      }

      // Branches on the store access ordinal: 0 runs second, 1 runs third, and any other ordinal
      // throws NoWhenBranchMatchedException.
      22 -> when ((first as ViewState).storeAccess.ordinal) {
        0 -> (second as () -> Unit).invoke()

        1 -> (third as () -> Unit).invoke()

        else -> throw NoWhenBranchMatchedException()
      }

      // Kind 23 (the marketing SDK's flush of its stored events) is a library internal too, kept
      // in ActionCallbackLibraryCopies.kt (out of the build): nothing in the app builds it.
      23 -> throw IllegalArgumentException("kind $kind")

      // Delivers the string in second to the callback, then lowers the flag in third.
      24 -> {
        (first as (Any?) -> Unit).invoke(second as String?)
        (third as MutableState<Boolean>).value = false
      }

      // Picks a reset by how far the animatable has moved in either direction: at least half the
      // width starts ScrollResetCoroutine, less starts OffsetResetCoroutine. With a width of 300,
      // an offset of -160 gives 160, which is at least 150, so the scroll reset runs; an offset of
      // 100 takes the offset reset.
      25 -> {
        val animatable = first as Animatable<*, *>
        val offset = Math.abs((animatable.value as Number).toFloat())
        val width = third as MutableFloatState
        val scope = second as CoroutineScope
        if (offset >= width.floatValue / 2.0f) {
          scope.launch(block = ScrollResetCoroutine(animatable as Animatable<Float, AnimationVector1D>, width))
        } else {
          scope.launch(block = OffsetResetCoroutine(animatable as Animatable<Float, AnimationVector1D>))
        }

      }

      // A supplied click handler takes priority; only when it is null is the button's link handed
      // to the linker.
      26 -> {
        val onClick = second as (() -> Unit)?
        if (onClick != null) {
          onClick.invoke()
        } else {
          val linkableButton = third as LinkableButton
          (first as ButtonLinker).handleLink(linkableButton.link)
        }
      }

      else -> {
        // Without a tracking link, a short toast shows a string resource; with one, the link is
        // opened as a Url link config through the linker in third.
        val info = first as LineItemInfo?
        if (info?.trackingLink == null) {
          val context = second as Context
          Toast.makeText(context, context.getText(2131952265), 0).show()
        } else {
          val linkConfig = LinkConfig(type = LinkConfigType.Url, payload = info.trackingLink)
          (third as ButtonLinker).handleLink(linkConfig)
        }

      }
    }

    return Unit
  }
}
