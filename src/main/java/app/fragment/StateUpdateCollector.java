/*
 * Suspend lambda that receives each PagingData emission and publishes it to the
 * InstagramFeedViewModel's UI state. For every emission it wraps the data in a new flow and swaps
 * in a fresh FeedViewState using a compare-and-set retry loop.
 */
package app.fragment;

import androidx.paging.PagingData;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final InstagramFeedViewModel viewModel;

    public StateUpdateCollector(InstagramFeedViewModel instagramFeedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = instagramFeedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateCollector collector = new StateUpdateCollector(this.viewModel, continuation);
        // create stashes the PagingData argument here, and invokeSuspend reads it back.
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdateCollector) create((PagingData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        PagingData pagingData = (PagingData) this.scope;
        InstagramFeedViewModel instagramFeedViewModel = this.viewModel;
        // compareAndSet succeeds only if no other writer changed the state since getValue. After a
        // lost race the loop rereads the value and tries again until its write lands.
        do {
            MutableStateFlow stateFlow = instagramFeedViewModel.getUiState();
            Object obj2 = stateFlow.getValue();
            FeedViewState instagramFeedViewState = (FeedViewState) obj2;
            Flow pagingFlow = FlowKt.flow(PagingFlowCollectorKt.pagingFlowCollector(pagingData));
            // Acts only as a null check: a null current state throws here, even though the new
            // state takes nothing from it.
            instagramFeedViewState.getClass();
            if (stateFlow.compareAndSet(obj2, new FeedViewState(false, pagingFlow))) {
                break;
            }
        } while (true);
        return Unit.INSTANCE;
    }
}
