package app.compose.product

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.compose.call
import cells.CellViews
import com.dorravex.model.config.ProductCellTagConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.vlayout.VDeliveryDateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import filtermodel.FilterType
import app.filter.sheet.FilterBottomSheet
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import lists.ListViews
import modifiers.ModifierViews
import app.theme.mapping.Router
import product.OneTimeProductOverrideTask
import product.ProductScreen
import productstate.ProductStateViews
import app.product.selector.ProductFragment
import subscription.SubscriptionViews

/**
 * Two-argument callback; [kind] selects the action and [receiver] is the object it acts on.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    val receiver: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is accepted but not kept.
    constructor(receiver: Any?, ignored: Int, kind: Int) : this(receiver, kind)

    /**
     * The cast of each argument depends on kind, so a dispatcher built with one kind and invoked
     * with another type's arguments fails with ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The favourite brands row's footer tile
        0 -> (p1 as Composer).call { brands.FavouriteBrandsListFooter(receiver as FavouriteBrandsTheme) }
        // Kind 1 was a billing library's catalog entry comparator, merged into this class by the
        // minifier; it is kept in ActionDispatcherLibraryCopies.kt (out of the build) and nothing
        // in the app uses it.
        1 -> throw IllegalArgumentException("kind $kind")
        2 -> {
            val oneTimeProductOverride = p1 as String
            val overriddenProduct = p2 as (Any?) -> Any?
            val viewModel = (receiver as ProductScreen).requireViewModel()
            // The work runs on the IO dispatcher inside the view model scope, so it is cancelled
            // with the view model rather than the screen.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = OneTimeProductOverrideTask(viewModel, oneTimeProductOverride, overriddenProduct, null)
                    as suspend CoroutineScope.() -> Unit,
            )
            // The launched job is not returned; callers only see Unit.
            Unit
        }
        // Kind 3 restarts a one-argument composable that no project file declares or constructs
        // (a library's, merged by the minifier); it is in ActionDispatcherLibraryCopies.kt.
        3 -> throw IllegalArgumentException("kind $kind")
        4 -> (p1 as Composer).call { ListViews.themedList(receiver as ListTheme) }
        // Kind 5 was kotlinx.coroutines' flow-collector context check (SafeCollector, internal),
        // kept in ActionDispatcherLibraryCopies.kt (out of the build); nothing in the app uses it.
        5 -> throw IllegalArgumentException("kind $kind")
        6 -> (p1 as Composer).call { ModifierViews.modifierContent(receiver as Modifier) }
        7 -> {
            val filterGroupState = p1 as FilterGroupState
            val self = receiver as FilterBottomSheet
            self.filterViewModel.toggleGroupValue(filterGroupState, p2 as FilterGroupValueState)
            // Filters are applied before dismissing so the sheet closes on the updated selection.
            self.filterViewModel.applyFilters()
            self.dismiss()
        }
        8 -> (p1 as Composer).call { ProductStateViews.productState(receiver as ProductState) }
        // Kind 9 was a chat SDK activity's web-message handler, kept in ActionDispatcherLibraryCopies.kt
        // (out of the build); nothing in the app uses it.
        9 -> throw IllegalArgumentException("kind $kind")
        10 -> {
            val latitude = p1 as String
            val longitude = p2 as String
            val router = (receiver as ProductFragment).presenter
            // Any failure to start the viewer, such as no activity handling the intent, is printed
            // and swallowed so the fragment keeps running.
            try {
                val uri = Uri.parse("http://maps.google.com/maps?q=$latitude,$longitude")
                val intent = Intent("android.intent.action.VIEW", uri)
                router.activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        11 -> app.core.ClickModifiers.deliveryDateInfo(receiver as VDeliveryDateInfo, p1 as Composer, 1)
        12 -> (p1 as Composer).call { CellViews.productCellTag(receiver as ProductCellTagConfig) }
        13 -> (p1 as Composer).call { SubscriptionViews.subscriptionSelector(receiver as SubscriptionSelectorTheme) }
        // Kind 14 was Kotlin's file-copy error handler (its TerminateException is private),
        // kept in ActionDispatcherLibraryCopies.kt (out of the build); nothing in the app uses it.
        14 -> throw IllegalArgumentException("kind $kind")
        else -> {
            // Both arguments are cast only to check their types; any call hides the state by
            // setting it to false.
            p1 as PointerInputChange
            p2 as Float
            (receiver as MutableState<Boolean>).value = false
            Unit
        }
    }
}
