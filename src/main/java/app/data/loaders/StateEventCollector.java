/*
 * Mirrors SecondaryEventCollector step for step and differs only in the tag 0 it gives
 * PageDataUpdater: create keeps the incoming value on a new instance, and invoke runs that
 * instance's body at once.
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
 * Handles each LoadResult as it arrives: on success it forwards a tag-0 PageDataUpdater to the
 * view model, on Failure it does nothing, and it throws on any other result type.
 */
public final class StateEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * The target of every update; each instance made by create shares it with the instance that
     * made it.
     */
    public final PageViewModel viewModel;

    public StateEventCollector(
            PageViewModel pageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pageViewModel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        StateEventCollector stateEventCollector =
                new StateEventCollector(this.viewModel, continuation);
        // A new instance per value, so each result keeps its own value field.
        stateEventCollector.value = input;
        return stateEventCollector;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        return ((StateEventCollector) create((LoadResult) input, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, so this throws only when the body is resumed with a failed result.
        ResultKt.throwOnFailure(result);
        LoadResult loadResult = (LoadResult) this.value;
        if (loadResult instanceof AuthEventSuccess) {
            // Tag 0 sets this update apart from the tag 1 update that the other collector sends.
            this.viewModel.runAction(new PageDataUpdater(loadResult, 0));
        } else if (!(loadResult instanceof Failure)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
