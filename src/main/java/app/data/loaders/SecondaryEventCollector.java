/*
 * invoke builds a fresh instance through create, which stores the incoming value, then runs that
 * instance's body straight away; the body reads the value as a LoadResult and acts on it for the
 * shared PageViewModel.
 */
package app.data.loaders;

import kotlin.ResultKt;
import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same as StateEventCollector except that a success is forwarded as PageDataUpdater with tag 1,
 * so both collectors can feed one view model while each updates its own part of the state.
 */
public final class SecondaryEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on the new instance; the body reads it back as a LoadResult.
     */
    public Object value;
    public final PageViewModel viewModel;

    public SecondaryEventCollector(
            PageViewModel pageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pageViewModel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        SecondaryEventCollector secondaryEventCollector =
                new SecondaryEventCollector(this.viewModel, continuation);
        secondaryEventCollector.value = input;
        return secondaryEventCollector;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // The input is cast to LoadResult before create, so a value of another type fails with
        // ClassCastException before the body runs.
        return ((SecondaryEventCollector) create((LoadResult) input, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LoadResult loadResult = (LoadResult) this.value;
        if (loadResult instanceof AuthEventSuccess) {
            this.viewModel.runAction(new PageDataUpdater(loadResult, 1));
        } else if (!(loadResult instanceof Failure)) {
            // Only AuthEventSuccess and Failure get past this point; a LoadResult of any other
            // type throws this exception out of the collector.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
