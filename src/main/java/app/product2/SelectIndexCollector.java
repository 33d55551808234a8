/*
 * Suspend collector that writes each received index into the selected-index slot of
 * WishlistViewModel's ui state and keeps every other ViewState field as it was.
 */
package app.product2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/** Stores each collected index in the view model's ui state. */
public final class SelectIndexCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int selectedIndex;
    public final WishlistViewModel viewModel;

    public SelectIndexCollector(WishlistViewModel wishlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wishlistViewModel;
    }

    @Override
    public final Continuation
    create(Object obj, Continuation continuation) {
        SelectIndexCollector selectIndexCollector = new SelectIndexCollector(this.viewModel, continuation);
        // The index is unboxed here so invokeSuspend can work on a plain int.
        selectIndexCollector.selectedIndex = ((Number) obj).intValue();
        return selectIndexCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectIndexCollector) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i2 = this.selectedIndex;
        MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
        // In this compare-and-set loop, if another writer changes the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value and tried again.
        while (true) {
            Object value = mutableStateFlow.getValue();
            ViewState viewState = (ViewState) value;

            ViewState viewState2 = viewState;

            // The loading flag, items, upsell and wishlist event carry over, and only the fourth
            // slot takes the new index. For example, index 3 applied to a state holding 0 yields
            // the same state with 3.
            ViewState viewState3 = viewState2.copy(viewState2.isLoading(), viewState2.getItems(), viewState2.getUpsell(), i2, viewState2.getWishlistEvent());
            if (mutableStateFlow.compareAndSet(value, viewState3)) {
                return Unit.INSTANCE;
            }
        }
    }
}
