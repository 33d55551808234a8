/*
 * Coroutine body that takes a list and stores its size as the wishlist count in the view model's
 * UI state, leaving the tab bar items and basket count as they are. create binds a new instance to
 * the same view model and keeps the list, invoke casts and forwards it, and invokeSuspend performs
 * the update once and returns Unit.
 */
package app.tabbar;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BadgeItemListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final TabBarViewModel viewModel;

    public BadgeItemListUpdater(TabBarViewModel tabBarViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tabBarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BadgeItemListUpdater badgeItemListUpdater = new BadgeItemListUpdater(this.viewModel, continuation);
        badgeItemListUpdater.items = obj;
        return badgeItemListUpdater;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // A non-List argument throws ClassCastException here before any state is touched.
        return ((BadgeItemListUpdater) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the size is used: an empty list sets the count to 0, a three-element list sets it
        // to 3, and a null list throws on size().
        List list = (List) this.items;
        MutableStateFlow stateFlow = this.viewModel.getUiState();
        Object value;
        // Atomically replace the state, changing only the item count field
        do {
            // The read and compareAndSet repeat until no other writer slipped in between, so a
            // concurrent basket count change is preserved.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((ViewState) value).copy(((ViewState) value).getTabBarItems(), ((ViewState) value).getBasketCount(), list.size())));
        return Unit.INSTANCE;
    }
}
