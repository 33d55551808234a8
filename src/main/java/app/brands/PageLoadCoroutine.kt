/*
 * Scrolls a LazyListState to a fixed item index as a coroutine body with two states. invoke builds
 * a fresh instance tied to the given continuation and runs it; label 0 starts the scroll with zero
 * offset, and label 1 resumes after the scroll suspended. Returning COROUTINE_SUSPENDED tells the
 * caller a resume will follow; Unit means the scroll has finished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brands

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PageLoadCoroutine(
    val listState: LazyListState,
    val index: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return PageLoadCoroutine(listState, index, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as PageLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // label moves to 1 before scrolling, so a resume after suspension takes the other
            // branch and rethrows any scroll failure.
            label = 1
            // Scrolls the list to the requested item with no extra offset
            val scrollToItem =
                LazyListState::scrollToItem as (LazyListState, Int, Int, Continuation<Unit>) -> Any?
            if (scrollToItem(listState, index, 0, this as Continuation<Unit>) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
