/*
 * Suspend lambda that puts a Category into the search view model's UI state. Depending on whether
 * the category has children and on its link type, it publishes an AddressCallback through one of
 * three different copy$default argument positions. Each branch uses the same read, copy and
 * compareAndSet loop, so the update is retried, not lost, when another writer changes the state
 * first.
 */
package app.search;

import app.util.event.AddressCallback;

import com.dorravex.model.api.Category;
import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.theme.base.LinkConfigType;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateCategoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Category category;
    public final SearchViewModel viewModel;

    public UpdateCategoryContinuation(Category category, SearchViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.category = category;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; the new instance carries only the captured category and
        // view model.
        return new UpdateCategoryContinuation(this.category, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for each call and runs it at once; the body never suspends, so
        // the call completes synchronously with Unit.
        return ((UpdateCategoryContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        Category category = this.category;
        boolean empty = category.getChildren().isEmpty();
        SearchViewModel viewModel = this.viewModel;
        // Children take priority: a category with sub-items takes this branch even when its link
        // points to a brands page.
        if (!empty) {
            // Category with children: show its sub-categories.
            MutableStateFlow uiState = viewModel.mutableUiState;
            Object value;
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    ViewState.copy$default((ViewState)value, false, null, null, 0, false, false, null, null, false, 0, null, null, null,
                    new AddressCallback(category), null, null, 114687))) {}
        } else {
            LinkConfig link = category.getLink();
            // A null link, or a link of any other type, falls through to the last branch.
            if ((link != null ? link.getType() : null) == LinkConfigType.BrandsPage) {
                MutableStateFlow uiState = viewModel.mutableUiState;
                Object expected;
                ViewState state;
                Unit unit;
                // Here the callback wraps Unit instead of the category, and a different argument
                // position and mask are passed to copy$default.
                do {
                    Object value;
                    expected = value = uiState.getValue();
                    state = (ViewState)value;
                    unit = Unit.INSTANCE;
                } while (!uiState.compareAndSet(expected,
                        ViewState.copy$default(state, false, null, null, 0, false, false, null, null, false, 0, null, null, null, null,
                        new AddressCallback(unit), null, 98303)));
            } else {
                MutableStateFlow uiState = viewModel.mutableUiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        ViewState.copy$default((ViewState)value, false, null, null, 0, false, false, null, null, false, 0, null, null, null,
                        null, null, new AddressCallback(category), 65535))) {}
            }
        }
        return Unit.INSTANCE;
    }
}
