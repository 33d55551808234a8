/*
 * Renders the shopping basket and routes its checkout flow. Basket state from CheckoutViewModel
 * picks one of three content layouts, chosen by the Basket screen style in the info config. Each
 * layout's checkout tap is gated behind a one-time info dialog. Events from the view model state
 * become toasts, error dialogs or a web or sheet checkout through handleCheckoutEvent. Local
 * boolean states decide which dialog shows.
 */
package checkout

import com.dorravex.android.R

import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel

import basketbasic.BasicBasketContent
import basketdefault.DefaultBasketContent
import basketdetailed.CheckoutInfoDialog
import basketdetailed.DetailedBasketContent
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import app.di.ConfigManager
import config.ButtonLinker
import config.VennConfig
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import processor.BasketCheckoutEventProcessor
import app.ui.strings.StringResources
import ui.MessageDialog

import com.shopify.checkoutsheetkit.ShopifyCheckoutSheetKit
import com.dorravex.model.config.CheckoutType
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme

/**
 * Needs vennConfig and viewModel.vennConfig to be ConfigManager instances, since both are cast to
 * it below.
 */
@Composable
internal fun BasketScreen(
    viewModel: CheckoutViewModel = viewModel(),
    activity: FragmentActivity,
    router: VennNavigator,
    buttonLinker: ButtonLinker,
    currencyUtils: PriceFormatter,
    vennConfig: VennConfig,
    onDismissClicked: () -> Unit
) {
    val context = LocalContext.current

    // loyaltySummary comes from LiveData and state from a Flow; either one changing recomposes the
    // screen.
    val loyaltySummary by viewModel.loyaltySummary.observeAsState()
    val state = viewModel.state.collectAsState()

    // These flags live only as long as this composition. showCheckoutInfo swaps the whole basket
    // content for the info dialog while true.
    val showCheckoutInfo = remember { mutableStateOf(false) }
    // Passed to CheckoutInfoDialog together with showCheckoutInfo. This screen only reads it, to
    // decide whether checkout may go ahead.
    val checkoutInfoAccepted = remember { mutableStateOf(false) }
    val showBasketError = remember { mutableStateOf(false) }
    val showCheckoutError = remember { mutableStateOf(false) }

    val basketTheme = LocalThemeConfig.current.basketTheme
    val infoConfig = LocalInfoConfig.current
    // getTheme must return a BasketTheme for the Basket screen, or this cast throws.
    val theme = VennStyles.getTheme(basketTheme, infoConfig, ScreenConfigurations.Basket).theme as BasketTheme

    // The toast shows only when getContentIfNotHandled yields non-null content. This check runs on
    // every recomposition while giftWasAdded is set.
    state.value.giftWasAdded?.let { event ->
        if (event.getContentIfNotHandled() != null) {
            Toast.makeText(context,
                "A COMPLIMENTARY TOTE HAS BEEN ADDED TO YOUR CART",
                Toast.LENGTH_SHORT).show()
        }
    }

    state.value.basketEvent?.getContentIfNotHandled()?.let {
        // The checkout type falls back to Liquid when checkoutConfig or its shopifyCheckoutType is
        // null, so any ToWebCheckout then opens the in-app web view.
        handleCheckoutEvent(
            event = it,
            viewModel = viewModel,
            router = router,
            activity = activity,
            checkoutType = (viewModel.vennConfig as ConfigManager).getInfoConfig().checkoutConfig?.shopifyCheckoutType ?: CheckoutType.Liquid,
            onBasketError = {
                showBasketError.value = true
            },
            onCheckoutDetailsError = {
                showCheckoutError.value = true
            },
            onDismissClicked = onDismissClicked
        )
    }

    // Keyed on the messages flow, so collection restarts only if the view model exposes a
    // different flow instance. Collection is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.messages) {
        viewModel.messages.collect { message ->
            if (!activity.isFinishing) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    if (showCheckoutInfo.value) {
        val configManager = vennConfig as ConfigManager
        CheckoutInfoDialog(
            configManager.getInfoConfig().checkoutInfo?.title,
            configManager.getInfoConfig().checkoutInfo?.message,
            showCheckoutInfo,
            checkoutInfoAccepted
        )
    } else {
        val configManager = vennConfig as ConfigManager
        // A style of Euler gives the detailed layout and Cardano the basic one. Any other value,
        // including no entry for Basket, falls to the default layout.
        when (configManager.getInfoConfig().screenConfigurations[ScreenConfigurations.Basket]) {
            VennStyles.Euler -> {
                DetailedBasketContent(
                    theme,
                    currencyUtils,
                    buttonLinker,
                    { viewModel.refreshBasket() },
                    {
                        // The checkout info has to be confirmed once before checking out
                        if (configManager.getInfoConfig().checkoutInfo != null && !checkoutInfoAccepted.value) {
                            // Example: checkoutInfo is configured and checkoutInfoAccepted is
                            // false, so the first tap opens the dialog instead of tracking. Once
                            // the dialog sets the flag to true, the next tap reaches
                            // trackBeginCheckout. With checkoutInfo null, checkout always proceeds
                            // directly.
                            showCheckoutInfo.value = true
                        } else {
                            viewModel.trackBeginCheckout()
                        }
                    },
                    { viewModel.onLoyaltyInfoClicked() },
                    loyaltySummary,
                    viewModel,
                    state.value.checkboxState,
                    viewModel::toggleSummaryVisibility,
                    viewModel::recalculateBasketPoints,
                    router::showProductDetail,
                    viewModel::onAddToWishlistClicked,
                    viewModel::addProductToBasket,
                    { link -> router.showWebView(link) },
                    viewModel::updateProductQuantity,
                    { button -> buttonLinker.handleLink(button) },
                    router::showQuantityPicker
                )
            }
            // Only this layout receives onDismissClicked and an item-removal callback that needs
            // the context.
            VennStyles.Cardano -> {
                BasicBasketContent(
                    theme,
                    currencyUtils,
                    buttonLinker,
                    {
                        // The checkout info has to be confirmed once before checking out
                        if (configManager.getInfoConfig().checkoutInfo != null && !checkoutInfoAccepted.value) {
                            showCheckoutInfo.value = true
                        } else {
                            viewModel.trackBeginCheckout()
                        }
                    },
                    viewModel,
                    state.value.checkboxState,
                    { onDismissClicked() },
                    { viewModel.refreshBasket() },
                    { viewModel.onLoyaltyInfoClicked() },
                    viewModel::toggleSummaryVisibility,
                    viewModel::recalculateBasketPoints,
                    { productId ->
                        router.showProductDetail(productId)
                        // Here opening a product also dismisses the basket, which the other two
                        // layouts do not do.
                        onDismissClicked()
                    },
                    { item -> viewModel.onRemoveItemClicked(context, item) },
                    viewModel::onAddToWishlistClicked,
                    viewModel::addProductToBasket,
                    { link -> router.showWebView(link) },
                    viewModel::updateProductQuantity,
                    router::showQuantityPicker
                )
            }
            else -> {
                // This layout gets the whole configManager and no buttonLinker instance, only a
                // callback that uses it.
                DefaultBasketContent(
                    theme,
                    currencyUtils,
                    {
                        // The checkout info has to be confirmed once before checking out
                        if (configManager.getInfoConfig().checkoutInfo != null && !checkoutInfoAccepted.value) {
                            showCheckoutInfo.value = true
                        } else {
                            viewModel.trackBeginCheckout()
                        }
                    },
                    configManager,
                    viewModel,
                    router::showProductDetail,
                    viewModel::addProductToBasket,
                    viewModel::onAddToWishlistClicked,
                    { link -> router.showWebView(link) },
                    viewModel::updateProductQuantity,
                    { button -> buttonLinker.handleLink(button) },
                    router::showQuantityPicker
                )
            }
        }
    }

    // Dismissing and confirming both just clear the flag, so the dialog closes until the next
    // BasketErrorEvent sets it again.
    if (showBasketError.value) {
        MessageDialog(
            StringResources.get(R.string.cart_delete_item_title),
            StringResources.get(R.string.general_error_description),
            { showBasketError.value = false },
            { showBasketError.value = false },
            null
        )
    }

    // Uses the same title as the basket error dialog, with the empty-cart text as its body.
    if (showCheckoutError.value) {
        MessageDialog(
            StringResources.get(R.string.cart_delete_item_title),
            StringResources.get(R.string.cart_view_empty_title),
            { showCheckoutError.value = false },
            { showCheckoutError.value = false },
            null
        )
    }

}

/**
 * Composable only because it reads LocalContext. It runs during BasketScreen's composition for
 * each basket event it is handed. Events of any type not listed are ignored.
 */
@Composable
fun handleCheckoutEvent(
    event: CheckoutEvent,
    viewModel: CheckoutViewModel,
    router: VennNavigator,
    activity: FragmentActivity,
    checkoutType: CheckoutType,
    onBasketError: () -> Unit,
    onCheckoutDetailsError: () -> Unit,
    onDismissClicked: () -> Unit
) {
    val context = LocalContext.current
    when (event) {
        is BasketErrorEvent -> {
            onBasketError()
        }
        is CheckoutErrorEvent -> {
            onCheckoutDetailsError()
        }
        is CheckoutUrlEvent -> {
            router.showWebView(event.url)
        }
        is ToWebCheckout -> {
            // Extensibility presents the checkout sheet over the activity. A
            // BasketCheckoutEventProcessor gets the context, view model, event and checkout error
            // callback so it can react to sheet results. Every other type opens the URL in the
            // app's web view.
            when(checkoutType) {
                CheckoutType.Extensibility -> {
                    ShopifyCheckoutSheetKit.present(
                        event.url,
                        activity,
                        BasketCheckoutEventProcessor(
                            context,
                            viewModel,
                            event,
                            onCheckoutDetailsError
                        )
                    )
                }
                else -> {
                    // The URL is parsed and rebuilt into a string before it is handed over,
                    // together with the localized checkout page title.
                    router.showWebView(
                        Uri.parse(event.url).buildUpon().toString(),
                        context.getString(R.string.checkout_page_title)
                    )
                }
            }
            // Runs after either checkout branch, so the basket closes once a web checkout starts.
            // URL and error events leave it open.
            onDismissClicked()
        }
        else -> {}
    }
}
