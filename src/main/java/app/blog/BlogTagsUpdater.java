/*
 * Coroutine body that writes a received list into the view model's state and clears the loading
 * flag. create stores the list argument in tags on a fresh instance, and invokeSuspend applies it
 * in one step that does not suspend.
 */
package app.blog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;



import kotlinx.coroutines.flow.MutableStateFlow;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class BlogTagsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the list passed to invoke for this run.
     */
    public Object tags;
    public final BlogViewModel viewModel;

    public BlogTagsUpdater(BlogViewModel blogViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = blogViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BlogTagsUpdater blogTagsUpdater = new BlogTagsUpdater(this.viewModel, completion);
        blogTagsUpdater.tags = value;
        return blogTagsUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        return ((BlogTagsUpdater) create((List) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = (List) this.tags;
        // A null list leaves the state untouched, and the loading flag keeps its current value.
        if (list != null) {
            MutableStateFlow mutableStateFlow = this.viewModel.state;
            // Retries until compareAndSet succeeds, so the copy starts from the latest state. The
            // list goes into the third copy argument, the slot the other updaters fill from
            // getBlogPosts.
            do {
                current = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(current, ((BlogViewState) current).copy(false, ((BlogViewState) current).getBlogTitle(), list, ((BlogViewState) current).getBlogPostsPaged(), ((BlogViewState) current).getBlogCategories(), ((BlogViewState) current).getSelectedBlogCategory(), ((BlogViewState) current).getSelectedSortOrder(), ((BlogViewState) current).getBasketItemCount())));
        }
        return Unit.INSTANCE;
    }
}
