/*
 * ProductActionLambda is a no-argument callback whose invoke picks one of eight actions by the
 * integer kind and reads the five untyped slots first to fifth as that action needs. The actions
 * cover appointment booking, animated CTA buttons, bundle buttons, super-cell links, image grid
 * taps, quantity picker CTAs, subscription selection and order actions. Callers must put objects
 * of the expected types in the expected slots for the chosen kind, or the casts in invoke throw
 * ClassCastException. Apart from kind 6 writing a MutableState, effects go through the passed
 * callbacks, routers or coroutines launched on the given scopes.
 */
package app.booking.ui

import kotlinx.coroutines.Dispatchers
import android.widget.Toast
import com.dorravex.android.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.di.ConfigManager
import app.orders.ActionCallback as OrderAction
import app.productpage.PdpState
import app.dordatec.support.CommonHelpers
import app.bundle.ui.BundleSelectionJob
import app.bundle.ui.BundleViewState
import app.bundle.ui.ButtonBehavior
import app.bundle.ui.ChooseProductBundleFragment
import app.bundle.ui.emitBasketItem
import app.compose.screens.CancelOrderRunner
import app.compose.screens.OrdersViewModel
import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.booking.Choice
import com.dorravex.model.theme.plp.AnimateCtaButtonType
import com.dorravex.model.theme.plp.AnimatedCtaButton
import com.dorravex.model.theme.plp.super_cell.SuperActionDetail
import com.dorravex.model.vlayout.Selections
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VProductQuantityPicker
import config.ButtonLinker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dorravex.model.api.order.Order as OrderItem
import androidx.compose.foundation.lazy.LazyListState

// Callback shared by several screens; [kind] selects which action runs on invoke.
class ProductActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : () -> Unit {

    /**
     * Builds a kind 6 callback and reorders the arguments so onSubscriptionSelected lands in first
     * and purchaseForm in second, which is how branch 6 reads them.
     */
    constructor(
        purchaseForm: MutableState<Selections>,
        onSubscriptionSelected: (SellingPlan?) -> Unit,
        productStateOverride: ProductVariationState,
        onNotifySalePriceClicked: (ProductVariationState) -> Unit,
        state: State<ProductVariationState>,
    ) : this(6, onSubscriptionSelected, purchaseForm, productStateOverride, onNotifySalePriceClicked, state)

    /**
     * State holders are read here, so each click sees their current values rather than those at
     * construction time.
     */
    override fun invoke() {
        when (kind) {
            // Slots for kind 0: first is the fragment, second to fourth hold duration, store id
            // and time of day, and fifth holds the chosen Choice, whose label may be null and is
            // still passed on.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val durationState = second as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val storeIdState = third as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val timeOfDayState = fourth as MutableState<String?>
                val fragment = first as AppointmentsFragment
                val selectedDuration = durationState.value
                val selectedStoreId = storeIdState.value
                val selectedTimeOfDay = timeOfDayState.value
                @Suppress("UNCHECKED_CAST")
                val choiceLabel = ((fifth as MutableState<Choice?>).value)?.labelText
                // All three selections must be set to book. For example, duration "30" with a null
                // store id shows the generic error toast instead.
                if (selectedDuration != null && selectedStoreId != null && selectedTimeOfDay != null) {
                    // The booking runs on the IO dispatcher in the view model's scope, as the
                    // appointments load does.
                    fragment.viewModel.run {
                        viewModelScope.launch(Dispatchers.IO) {
                            bookAppointment(selectedDuration, selectedStoreId, selectedTimeOfDay, choiceLabel)
                        }
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.error_generic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Slots for kind 1: a null product state does nothing. Cart calls fourth, Wishlist
            // calls third and Notify calls fifth, each with the product state, and any other
            // button type is ignored.
            1 -> {
                ((first as ProductState?)?.let { productState ->
                    when ((second as AnimatedCtaButton).type) {
                        AnimateCtaButtonType.Cart -> (fourth as (ProductState) -> Unit).invoke(productState)
                        AnimateCtaButtonType.Wishlist -> (third as (ProductState) -> Unit).invoke(productState)
                        AnimateCtaButtonType.Notify -> (fifth as (ProductState) -> Unit).invoke(productState)
                        else -> Unit
                    }
                })
            }

            // Slots for kind 2: first is the view state, second the fragment, third a coroutine
            // scope, fourth the PdpState and fifth the list state used by the selection job.
            2 -> {
                val state = first as BundleViewState
                when (state.buttonBehavior) {
                    // Nothing to do for this behaviour.
                    ButtonBehavior.SELECT_COLOR -> Unit

                    // The next empty slot is selected before the job is launched, so the job runs
                    // after that selection.
                    ButtonBehavior.CHOOSE_COLOR -> {
                        (second as ChooseProductBundleFragment).viewModel.selectNextEmptySlot()
                        (third as CoroutineScope).launch(
                            block = BundleSelectionJob(state, fifth as LazyListState)
                        )
                    }

                    ButtonBehavior.ADD_CART -> {
                        // The basket item is emitted on the view model's scope (emitBasketItem suspends).
                        val bundleViewModel = (second as ChooseProductBundleFragment).viewModel
                        // selectedProductId is the id of the first variation, or null if there is
                        // none. The index counts every entry, including empty ones, so names
                        // follow slot position: entries [A, null, B] give "color_1" and "color_3".
                        bundleViewModel.viewModelScope.launch { bundleViewModel.emitBasketItem(
                            selectedProductId = (fourth as PdpState).data.productState?.variations?.firstOrNull()?.id,
                            selectedItems = state.chosenItems.entries.mapIndexedNotNull { index, (_, item) ->
                                item?.let {
                                    BundleProductCheckoutItem(
                                        "color_${index + 1}",
                                        it.name,
                                        it.sku
                                    )
                                }
                            }
                        ) }
                        (second).router.goBack()
                    }
                }
            }

            // Slots for kind 3: PlpStatic and PlpDynamic both pass the product state to fourth,
            // and AddToBasket passes it to fifth. These cases do nothing when the state is null,
            // and any other target type, including a null detail or target, goes to third with the
            // possibly null target.
            3 -> {
                val superActionDetail = first as SuperActionDetail?
                val state = second as ProductState?
                val target = superActionDetail?.target
                when (target?.type) {
                    LinkConfigType.PlpStatic -> {
                        if (state != null) {
                            (fourth as (ProductState) -> Unit).invoke(state)
                        }
                    }

                    LinkConfigType.PlpDynamic -> {
                        if (state != null) {
                            (fourth as (ProductState) -> Unit).invoke(state)
                        }
                    }

                    LinkConfigType.AddToBasket -> {
                        if (state != null) {
                            (fifth as (ProductState) -> Unit).invoke(state)
                        }
                    }

                    else -> (third as (LinkConfig?) -> Unit).invoke(superActionDetail?.target)
                }
            }

            // Slots for kind 4: first is the config manager, second the grid, third a link
            // handler, fourth the tapped item and fifth an image handler.
            4 -> {
                val configMan = first as ConfigManager
                val imageGrid = second as VCustomImageGrid
                val imgGridItem = fourth as VCustomImageGridItem

                // The Instagram type from the app config takes precedence, and the grid's own
                // service is used only when the config has none.
                val hasInstagramService = configMan.getInfoConfig().instagramConfig?.type ?: imageGrid.instagramService

                // With neither source set, the item's link is followed. Otherwise the image URL
                // goes to fifth, and nothing happens if that URL is null.
                if (hasInstagramService == null) {
                    (third as (LinkConfig?) -> Unit).invoke(imgGridItem.link)
                } else
                    imgGridItem.imageUrl?.let {
                        (fifth as (String) -> Unit).invoke(it)
                    }
            }

            // Slots for kind 5: a picker without a ctaLink does nothing. AddToBasket hands the
            // product state in fourth to third, BuyNow calls second, and any other link goes to
            // fifth.
            5 -> {
                (first as VProductQuantityPicker).ctaLink?.let {
                    when (it.type) {
                        LinkConfigType.AddToBasket -> (third as (ProductState) -> Unit).invoke(fourth as ProductState)
                        LinkConfigType.BuyNow -> (second as () -> Unit).invoke()
                        else -> (fifth as (LinkConfig) -> Unit).invoke(
                            it,
                        )
                    }
                }
            }

            // Every click switches the form to subscription and selects the first selling plan, or
            // null when the list is empty. It then also reports the current variation state to the
            // sale-price callback, so both callbacks run each time.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val purchaseForm = second as MutableState<Selections>
                @Suppress("UNCHECKED_CAST")
                val onSubscriptionSelected = first as (SellingPlan?) -> Unit
                val productStateOverride = third as ProductVariationState
                purchaseForm.value = Selections.SUBSCRIPTION
                val defaultPlan = productStateOverride.sellingPlans.firstOrNull()
                onSubscriptionSelected.invoke(defaultPlan)

                @Suppress("UNCHECKED_CAST")
                val onNotifySalePriceClicked = fourth as (ProductVariationState) -> Unit
                @Suppress("UNCHECKED_CAST")
                val state = fifth as State<ProductVariationState>
                onNotifySalePriceClicked.invoke(state.value)
            }

            else -> {
                // Any kind outside 0 to 6 is an order action: first is the action, second the
                // order, third an optional ButtonLinker, fourth a fallback link and fifth the
                // OrdersViewModel.
                val kind = first as OrderAction
                val item = second as OrderItem
                when (kind) {
                    OrderAction.Cancel -> {
                        // The id is captured before launching, so the runner works on this order's
                        // id.
                        val orderId = item.id
                        (fifth as OrdersViewModel).apply {
                            viewModelScope.launch(
                                block = CancelOrderRunner(this, orderId)
                            )
                        }
                    }

                    OrderAction.Return -> {
                        // An order URL is opened as a Url link. Without one, the link in fourth is
                        // applied instead, and a null router does nothing in either case.
                        val url = item.url
                        val router = third as ButtonLinker?
                        if (url != null) {
                            if (router != null) CommonHelpers.applyLinkConfig(
                                router,
                                LinkConfig(
                                    type = LinkConfigType.Url,
                                    payload = item.url,
                                )
                            )
                        } else if (router != null)
                            CommonHelpers.applyLinkConfig(router, fourth as LinkConfig)
                    }

                    // An order with no action offers nothing to click.
                    OrderAction.Null -> Unit
                }
            }
        }
    }
}
