package app.compose.product

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import brands.FavouriteBrandsViews
import catalog.CatalogEntry
import cells.CellViews
import com.dorravex.model.config.ProductCellTagConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.vlayout.VDeliveryDateInfo
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import coroutines.ChildHandle
import coroutines.CoroutineBuilders
import coroutines.Job
import coroutines.JobKey
import coroutines.JobSupport
import delivery.DeliveryDateViews
import fileops.OnErrorAction
import fileops.TerminateException
import app.filter.FilterGroupState
import filtermodel.FilterType
import filtersheet.FilterBottomSheet
import flow.SafeCollector
import input.PointerChange
import io.channel.plugin.android.model.web_view.WamEvent
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import lists.ListViews
import modifiers.ModifierViews
import app.theme.mapping.Router
import product.OneTimeProductOverrideTask
import product.ProductScreen
import productstate.ProductStateViews
import runtime.SnapshotState
import scheduling.IoDispatcher
import scopes.ScopeCoroutine
import screens.ScreenViews
import sorting.EntryOrdering
import stores.StoreDetailsFragment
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
        0 -> FavouriteBrandsViews.favouriteBrands(receiver as FavouriteBrandsTheme, p1 as Composer, 1)
        1 -> {
            val a = p1 as CatalogEntry
            val b = p2 as CatalogEntry
            // The cast is kept for its failure on a wrong receiver; ordering reads only the two
            // entries.
            receiver as EntryOrdering
            // Preferred entries sort before the others
            when {
                EntryOrdering.isPreferred(a) && !EntryOrdering.isPreferred(b) -> -1
                EntryOrdering.isPreferred(b) && !EntryOrdering.isPreferred(a) -> 1
                else -> 0
            }
        }
        2 -> {
            val oneTimeProductOverride = p1 as String
            val overriddenProduct = p2 as (Any?) -> Any?
            val viewModel = (receiver as ProductScreen).requireViewModel()
            // The work runs on the IO dispatcher inside the view model scope, so it is cancelled
            // with the view model rather than the screen.
            CoroutineBuilders.launch(
                viewModel.viewModelScope,
                IoDispatcher.INSTANCE,
                null,
                OneTimeProductOverrideTask(viewModel, oneTimeProductOverride, overriddenProduct, null),
                2,
            )
            // The launched job is not returned; callers only see Unit.
            Unit
        }
        3 -> ScreenViews.routerScreen(receiver as Router, p1 as Composer, 1)
        4 -> ListViews.themedList(receiver as ListTheme, p1 as Composer, 1)
        5 -> {
            var c = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key

            // Emissions must come from the collector's own coroutine
            val previousChild = (receiver as SafeCollector).collectContext[key]

            // Only the Job element is walked up through ScopeCoroutine parents; stopping at the
            // first non-scope job or the collector's own job lets scoped builders inside the
            // collector still count as the same coroutine.
            if (key === JobKey.INSTANCE) {
                val collectJob = previousChild as Job?
                val result = run {
                    var actual: Job? = element as Job
                    while (actual != null) {
                        if (actual === collectJob || actual !is ScopeCoroutine) break
                        actual = (JobSupport.parentHandle.get(actual) as ChildHandle?)?.parent
                    }
                    actual
                }

                // Reaching null without meeting the collector's job also fails here, unless the
                // collector itself had no job.
                if (result !== collectJob) {
                    error(
                        "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $result, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                    )
                }

                // The job counts toward the match only when the collector had one, keeping the
                // count equal to the number of collector elements.
                if (collectJob != null) {
                    c++
                }
            } else {
                // Any other element that differs from the collector's context yields
                // Int.MIN_VALUE, so the sum no longer matches the element count and the contexts
                // are treated as different.
                c = if (element !== previousChild) {
                    Int.MIN_VALUE
                } else {
                    c + 1
                }
            }
            c
        }
        6 -> ModifierViews.modifierContent(receiver as Modifier, p1 as Composer, 1)
        7 -> {
            val filterGroupState = p1 as FilterGroupState
            val type = p2 as FilterType
            val self = receiver as FilterBottomSheet
            self.filterViewModel.selectFilter(filterGroupState, type)
            // Filters are applied before dismissing so the sheet closes on the updated selection.
            self.filterViewModel.applyFilters()
            self.dismiss()
        }
        8 -> ProductStateViews.productState(receiver as ProductState, p1 as Composer, 1)
        9 -> ChatActivity.D0(receiver as ChatActivity, p1 as WamEvent, p2 as String)
        10 -> {
            val latitude = p1 as String
            val longitude = p2 as String
            val router = (receiver as StoreDetailsFragment).router
            // Any failure to start the viewer, such as no activity handling the intent, is printed
            // and swallowed so the fragment keeps running.
            try {
                val uri = Uri.parse("http://maps.google.com/maps?q=$latitude,$longitude")
                val intent = Intent("android.intent.action.VIEW", uri)
                router.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        11 -> DeliveryDateViews.deliveryDateInfo(receiver as VDeliveryDateInfo, p1 as Composer, 1)
        12 -> CellViews.productCellTag(receiver as ProductCellTagConfig, p1 as Composer, 1)
        13 -> SubscriptionViews.subscriptionSelector(receiver as SubscriptionSelectorTheme, p1 as Composer, 1)
        14 -> {
            val f = p1 as File
            val e = p2 as IOException
            val onException = receiver as (File, IOException) -> Any?
            if (onException(f, e) == OnErrorAction.TERMINATE) {
                throw TerminateException(f)
            }
            Unit
        }
        else -> {
            // Both arguments are cast only to check their types; any call hides the state by
            // setting it to false.
            p1 as PointerChange
            p2 as Float
            (receiver as SnapshotState).setValue(false)
            Unit
        }
    }
}
