/*
 * Routes each value collected from a flow to one of twelve behaviours chosen by the integer kind,
 * and the three untyped slots hold whatever that behaviour needs. Kinds 3, 4, 7 and 8 act as flow
 * operators (distinct-until-changed, drop-while, running reduce and scan) and forward to a
 * downstream collector, while kinds 1 and 2 transform or react to a value before forwarding it.
 * Kinds 0 and 6 write into UI state holders, and kinds 9 and 10 track active interactions and
 * launch a coroutine for the newest one. Every other kind turns password-reset call states into
 * toasts. Mutable references kept in the slots carry state from one emit call to the next.
 */
package animation.lambdas

import android.content.Context
import app.login3.AuthAction
import app.login3.CustomerUserError
import app.login3.GraphCallState
import app.login3.GraphError
import app.login3.NormalError
import app.login3.ShopifyError
import com.dorravex.model.api.RestockNotificationRecord
import app.coroutines2.CoroutineLauncher
import app.coroutines2.CoroutineScope
import events.EventArgs
import flow.DistinctFlow
import flow.FlowCollector
import flowinternal.DownstreamEmitter
import flowinternal.FlowInternals
import app.account2.ForgotPasswordFragment
import app.account2.ShowDefaultToast
import forgotpassword.ShowFallbackToast
import app.account2.ShowMessageToast
import app.account2.ShowResourceToast
import app.account2.ShowStringToast
import highlight.HighlightTarget
import app.account2.ShowTextToast
import indication.CtaButtonsContent
import indication.InteractionTarget
import interaction.FocusEnd
import interaction.FocusStart
import interaction.HoverEnd
import interaction.HoverStart
import interaction.Interaction
import interaction.PressCancel
import interaction.PressEnd
import interaction.PressStart
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.compose.screens.PagingSuspendLambda
import paging.PagingOps
import paging.PagingStore
import prefs.RestockPreferences
import productlist.FilterMapTransform
import app.productlist.ProductListViewModel
import app.flow3.RestockRepository
import app.result.AuthEventSuccess
import app.result.LoadResult
import state.MutableFloatHolder
import state.MutableState2
import state.MutableStateHolder
import tabs.LoyaltyScreenState
import threadcontext.ThreadContexts

/**
 * The meaning and type of first, second and third depend entirely on kind, and each branch of emit
 * casts them accordingly, so a constructor must put each argument in the slot its branch reads.
 */
public class SwitchingFlowCollector(
   public val first : Any? ,
   public val second: Any? ,
   public val third: Any?,
   public val kind  : Int  ,
) : FlowCollector<Any?> {

   /**
    * Builds kind 4: values are dropped while the predicate returns true, and from the first false
    * onward every value is forwarded.
    */
   public constructor(
      matched: Ref.BooleanRef,
      downstream: FlowCollector<Any?>,
      predicate: Function2<*, *, *>,
   ) : this(matched, downstream, predicate, 4)

   /**
    * Builds kind 7; the accumulator must start as PagingOps.NO_VALUE so that the first value
    * passes through unchanged.
    */
   public constructor(
      accumulator: Ref.ObjectRef<Any?>,
      operation: Function3<*, *, *, *>,
      downstream: FlowCollector<Any?>,
   ) : this(accumulator, operation, downstream, 7)

   /**
    * Arguments are reordered on purpose: activeState goes to first, progressState to second and
    * itemsState to third, which is where branch 6 reads them.
    */
   public constructor(
      itemsState: MutableState2<*>,
      activeState: MutableState2<*>,
      progressState: MutableFloatHolder,
   ) : this(activeState, progressState, itemsState, 6)

   /**
    * Builds kind 5 from the collector's context, the number of elements counted in that context,
    * and a wrapper around the downstream collector.
    */
   public constructor(
      downstream: FlowCollector<Any?>,
      context: CoroutineContext,
   ) : this(context, ThreadContexts.countElements(context), DownstreamEmitter(downstream, null), 5)

   public override suspend fun emit(value: Any?) {
      when (kind) {
         0 -> {
            // Only true when the flag is on and the stored check accepts the current tab.
            val enabled = if (value as Boolean) {
               val check = (third as MutableState2<*>).value as Function2<Any?, Any?, Boolean>
               val screen = second as LoyaltyScreenState
               check.invoke(screen.tab.currentValue(), screen.tabSelectedState.value)
            } else {
               false
            }
            (first as MutableStateHolder<Boolean>).value = enabled
         }
         1 -> {
            val filteredMap = value as HashMap<*, *>
            // Rebuilds the paging stream from the latest filter map, so every new map yields a
            // freshly mapped store downstream.
            val transform = FilterMapTransform(third as ProductListViewModel, filteredMap, null)
            val mapped = PagingOps.map(second as PagingStore, transform)
            (first as FlowCollector<Any?>).emit(mapped)
         }
         2 -> {
            val result = value as LoadResult
            // On success, every stored restock record for this product id is dropped and its
            // subscription is cleared; other results skip this step, but all results are still
            // forwarded below.
            if (result is AuthEventSuccess) {
               val repo = second as RestockRepository
               val preferences = repo.preferences as RestockPreferences
               val id = third as String
               preferences.setRestockRecords(preferences.getRestockRecords().filter { record ->
                  (record as RestockNotificationRecord).productId != id
               })
               repo.subscriptions.update(id, null)
            }
            (first as FlowCollector<Any?>).emit(result)
         }
         3 -> {
            val distinct = first as DistinctFlow
            val previous = second as Ref.ObjectRef<Any?>
            val last = previous.element
            // Emit when nothing was emitted yet or the new value is not equivalent to the last one.
            if (last === FlowInternals.UNSET || !(distinct.areEquivalent.invoke(last, value) as Boolean)) {
               previous.element = value
               (third as FlowCollector<Any?>).emit(value)
            }
         }
         4 -> {
            val matched = first as Ref.BooleanRef
            val downstream = second as FlowCollector<Any?>
            // Once matched is true, the predicate is never called again for later values.
            if (matched.element) {
               downstream.emit(value)
            } else if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
               matched.element = true
               downstream.emit(value)
            }
         }
         5 -> {
            FlowInternals.emitUndispatched(first as CoroutineContext, value, second, third as DownstreamEmitter)
         }
         6 -> {
            val event = value as EventArgs
            // Only when the item list holds two or more entries are the active flag and progress
            // updated; with zero or one item, events are ignored.
            if (((third as MutableState2<*>).value as List<*>).size > 1) {
               (first as MutableState2<Boolean>).value = true
               (second as MutableFloatHolder).setFloat(event.progress)
            }
         }
         7 -> {
            val accumulator = first as Ref.ObjectRef<Any?>
            val current = accumulator.element
            // With a sum operation, the inputs 1, 2, 3 emit 1, 3 and 6.
            accumulator.element = if (current === PagingOps.NO_VALUE) {
               value
            } else {
               (second as suspend (Any?, Any?) -> Any?).invoke(current, value)
            }
            (third as FlowCollector<Any?>).emit(accumulator.element)
         }
         8 -> {
            val accumulator = first as Ref.ObjectRef<Any?>
            // Unlike kind 7, the lambda runs even for the first value, so the caller has to seed
            // the accumulator.
            accumulator.element = (second as PagingSuspendLambda).invoke(accumulator.element, value)
            (third as FlowCollector<Any?>).emit(accumulator.element)
         }
         9 -> {
            val interaction = value as Interaction
            val list = first as ArrayList<Any?>
            // Each end or cancel event removes the start event it refers to, so the list holds
            // only interactions still in progress, in the order they began.
            when (interaction) {
               is HoverStart -> list.add(interaction)
               is HoverEnd -> list.remove(interaction.start)
               is FocusStart -> list.add(interaction)
               is FocusEnd -> list.remove(interaction.start)
               is PressStart -> list.add(interaction)
               is PressEnd -> list.remove(interaction.start)
               is PressCancel -> list.remove(interaction.start)
            }
            // The most recent interaction still in progress, or null when none is left, is handed
            // to the launched content.
            val latest = list.lastOrNull() as Interaction?
            CoroutineLauncher.launch(second as CoroutineScope, null, null, CtaButtonsContent(third as InteractionTarget, latest, null), 3)
         }
         10 -> {
            val interaction = value as Interaction
            val list = first as ArrayList<Any?>
            // Same bookkeeping as kind 9, but the newest interaction is handed to a highlight
            // target instead.
            when (interaction) {
               is HoverStart -> list.add(interaction)
               is HoverEnd -> list.remove(interaction.start)
               is FocusStart -> list.add(interaction)
               is FocusEnd -> list.remove(interaction.start)
               is PressStart -> list.add(interaction)
               is PressEnd -> list.remove(interaction.start)
               is PressCancel -> list.remove(interaction.start)
            }
            val latest = list.lastOrNull() as Interaction?
            CoroutineLauncher.launch(second as CoroutineScope, null, null, ShowTextToast(third as HighlightTarget, latest, null), 3)
         }
         else -> {
            // Every kind above 10, or below 0, reaches this branch.
            val widget = value as GraphCallState
            val error = widget.error
            val binding = third as ForgotPasswordFragment
            val scope = first as CoroutineScope
            val ctx = second as Context
            when {
               error == null -> {
                  when (widget.action) {
                     // With no error, only the SUCCESS action shows a toast; every other action
                     // does nothing.
                     AuthAction.SUCCESS -> CoroutineLauncher.launch(scope, null, null, ShowDefaultToast(ctx, binding, null), 3)
                     else -> {}
                  }
               }
               error is CustomerUserError -> {
                  // One coroutine and toast per user error, so a list of three errors shows three
                  // toasts.
                  for (userError in error.errors) {
                     CoroutineLauncher.launch(scope, null, null, ShowMessageToast(ctx, userError, null), 3)
                  }
               }
               error is ShopifyError -> {
                  for (err in error.errors) {
                     CoroutineLauncher.launch(scope, null, null, ShowStringToast(ctx, err, null), 3)
                  }
               }
               // These checks run in order, so an error matching an earlier type never reaches
               // this one; an error of any other type throws.
               error is GraphError -> {
                  CoroutineLauncher.launch(scope, null, null, ShowResourceToast(ctx, binding, null), 3)
               }
               error is NormalError -> {
                  CoroutineLauncher.launch(scope, null, null, ShowFallbackToast(ctx, null), 3)
               }
               else -> throw NoWhenBranchMatchedException()
            }
         }
      }
   }
}
