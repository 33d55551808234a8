/*
 * Collector that asks its AccountFragment2 to refresh customer info each time a ViewState is
 * emitted. The emitted state itself is ignored: create keeps only the owner, and invokeSuspend
 * calls updateCustomerInfo and returns without suspending.
 */
package account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFragment2 owner;

    public RefreshCollector(final AccountFragment2 accountFragment2, final Continuation completion) {
        super(2, completion);
        this.owner = accountFragment2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(final Object value, final Continuation continuation) {
        return new RefreshCollector(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        // Each emission builds a new instance, so no state carries over between values.
        return ((RefreshCollector) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the refresh runs.
        kotlin.ResultKt.throwOnFailure(o);
        this.owner.updateCustomerInfo();
        return Unit.INSTANCE;
    }
}
