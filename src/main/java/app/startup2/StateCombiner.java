/*
 * Each invoke call creates a new instance that carries that call's ViewState and flag, then
 * evaluates it at once without suspending. Because of this, one instance can serve as the combine
 * function for any number of emissions.
 */
package app.startup2;

import kotlin.Triple;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Combine step that packs a ViewState and a boolean into a Triple of prestart-fetched, the
 * flag, and store-info-fetched, in that order.
 */
public final class StateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in by invoke on each new instance; invokeSuspend reads it, so it must be set first.
     */
    public ViewState state;
    /**
     * Second input of the combine, placed unchanged as the middle component of the Triple.
     */
    public boolean flag;

    public StateCombiner(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean anIt = ((Boolean) obj2).booleanValue();
        Continuation completion2 = (Continuation) obj3;
        // Arity 3 matches Function3. Building a new instance for each call keeps overlapping calls
        // from overwriting each other's fields.
        StateCombiner combiner = new StateCombiner(3, completion2);
        combiner.state = (ViewState) obj;
        combiner.flag = anIt;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object grub) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(grub);
        ViewState it = this.state;
        boolean flag = this.flag;
        // Example: a state with prestart fetched true and store info fetched false, combined with
        // flag true, gives Triple(true, true, false).
        return new Triple(Boolean.valueOf(it.getAppPreStartFetched()), Boolean.valueOf(flag), Boolean.valueOf(it.getStoreInfoFetched()));
    }
}
