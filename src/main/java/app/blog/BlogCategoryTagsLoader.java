/*
 * Coroutine body that copies the blog category tags from the view model's config into its state
 * flow. It replaces only the categories field of the view state. Each call to invoke builds a
 * fresh instance through create, and invokeSuspend then runs once without suspending.
 */
package app.blog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.di.ConfigManager;



import kotlinx.coroutines.flow.MutableStateFlow;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

public final class BlogCategoryTagsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogViewModel viewModel;

    public BlogCategoryTagsLoader(BlogViewModel blogViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = blogViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlogCategoryTagsLoader(this.viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The scope argument is cast but not kept, so each run depends only on the view model.
        return ((BlogCategoryTagsLoader) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        // Compare-and-set retry loop: if another writer changes the state between the read and the
        // write, compareAndSet fails, and the copy is rebuilt from the newer value. This keeps
        // concurrent changes to the other fields.
        do {
            current = mutableStateFlow.getValue();
            list = ((ConfigManager) this.viewModel.getVennConfig()).getInfoConfig().getBlogCategoryTags();
            // A null tag list from the config becomes an empty list, so this path never writes
            // null categories into the state.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
        } while (!mutableStateFlow.compareAndSet(current, ((BlogViewState) current).copy(((BlogViewState) current).isLoading(), ((BlogViewState) current).getBlogTitle(), ((BlogViewState) current).getBlogPosts(), ((BlogViewState) current).getBlogPostsPaged(), list, ((BlogViewState) current).getSelectedBlogCategory(), ((BlogViewState) current).getSelectedSortOrder(), ((BlogViewState) current).getBasketItemCount())));
        return Unit.INSTANCE;
    }
}
