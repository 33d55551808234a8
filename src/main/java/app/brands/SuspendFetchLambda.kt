/*
 * Hand-written suspend lambda state machine that scrolls a lazy list to one index with zero
 * offset. invoke starts from a fresh copy, and invokeSuspend runs in two steps keyed by label: it
 * requests the scroll, then completes when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brands

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that scrolls [listState] to the item at [index]. */
internal class SuspendFetchLambda(
  @JvmField val listState: LazyListState,
  @JvmField val index: Int,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  /**
   * 0 before the scroll is requested and 1 afterwards; it is set before the call so that a resume
   * lands in the second step.
   */
  @JvmField var label = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return SuspendFetchLambda(listState, index, completion as Continuation<Any?>)
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    // Starting always goes through a new instance, so each launch gets its own label.
    return (create(p1, p2) as SuspendFetchLambda).invokeSuspend(Result.success(Unit))
  }

  @Suppress("UNCHECKED_CAST")
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        result.throwOnFailure()
        label = 1
        // Calls the suspending scrollToItem with this object as its continuation.
        val scrollToItem =
          LazyListState::scrollToItem as (LazyListState, Int, Int, Continuation<Unit>) -> Any?
        if (scrollToItem(listState, index, 0, this as Continuation<Unit>) === suspended) {
          // Returning the marker tells the caller the scroll has suspended; the coroutine
          // machinery later resumes this object.
          return suspended
        }
      }
      // On resume, a failed scroll rethrows; otherwise the body completes with Unit.
      1 -> result.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    return Unit
  }
}
