package app.productpage

import androidx.compose.runtime.MutableState
import app.compose.screens.EmitDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Sends each navigation event from the view model into the given MutableState through
 * EmitDispatcher.
 */
internal class CtaFlowCollector(
    private val viewModel: ProductPageViewModel,
    private val collector: MutableState<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CtaFlowCollector(this.viewModel, this.collector, completion as Continuation<Any?>)

    /**
     * create makes a new instance per launch, so repeated launches share no coroutine state.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CtaFlowCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Collecting this flow never completes normally, so the lambda stays suspended.
        viewModel.navigationEventsFlow.collect(EmitDispatcher(this.collector, 4), this)
        // The result of collect is not checked. The lambda always reports COROUTINE_SUSPENDED and
        // never returns Unit from here.
        return COROUTINE_SUSPENDED
    }
}
