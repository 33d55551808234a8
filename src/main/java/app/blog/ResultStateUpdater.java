/*
 * Coroutine body that takes a PagingData value and stores it in the view model's state as the
 * paged posts flow, clearing the loading flag. create keeps the argument in pagingData on a fresh
 * instance. invokeSuspend then wraps it and commits it with a compare-and-set loop.
 */
package app.blog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;



import app.flow.FlowCollector2;
import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.paging.PagingData;


public final class ResultStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the PagingData given to invoke; create sets it before invokeSuspend reads it.
     */
    public Object pagingData;
    public final BlogViewModel viewModel;

    public ResultStateUpdater(BlogViewModel blogViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = blogViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResultStateUpdater resultStateUpdater = new ResultStateUpdater(this.viewModel, completion);
        resultStateUpdater.pagingData = value;
        return resultStateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        return ((ResultStateUpdater) create((PagingData) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PagingData pagingStore = (PagingData) this.pagingData;
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        // Each retry builds a new FlowCollector2 around an EmitBlogPostsContinuation for this
        // PagingData and passes it as the fourth copy argument, the slot the other updaters fill
        // from getBlogPostsPaged. The loop repeats until no concurrent write gets in between the
        // read and the write.
        do {
            current = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(current, ((BlogViewState) current).copy(false, ((BlogViewState) current).getBlogTitle(), ((BlogViewState) current).getBlogPosts(), new FlowCollector2(new EmitBlogPostsContinuation(pagingStore, null)), ((BlogViewState) current).getBlogCategories(), ((BlogViewState) current).getSelectedBlogCategory(), ((BlogViewState) current).getSelectedSortOrder(), ((BlogViewState) current).getBasketItemCount())));
        return Unit.INSTANCE;
    }
}
