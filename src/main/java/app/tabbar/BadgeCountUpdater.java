/*
 * Coroutine body that writes an integer into the view model's UI state as the basket count,
 * keeping the tab bar items and wishlist count from the current state. invoke unboxes the
 * argument, and create builds a new instance bound to the same view model that holds that number.
 * invokeSuspend then performs the write once and returns Unit without suspending.
 */
package app.tabbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BadgeCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;
    public final TabBarViewModel viewModel;

    public BadgeCountUpdater(TabBarViewModel tabBarViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tabBarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BadgeCountUpdater badgeCountUpdater = new BadgeCountUpdater(this.viewModel, continuation);
        badgeCountUpdater.count = ((Number) obj).intValue();
        return badgeCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument must be a Number; anything else fails the cast, and null fails on unboxing.
        int value = ((Number) obj).intValue();
        return ((BadgeCountUpdater) create(Integer.valueOf(value), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine was resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        int newCount = this.count;
        MutableStateFlow stateFlow = this.viewModel.getUiState();
        Object value;
        // Atomically replace the state, changing only the count field
        do {
            // If another writer changes the state between this read and compareAndSet, the swap
            // fails and the loop re-reads. That way the other writer's wishlist count or items are
            // kept instead of being overwritten with stale ones.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((ViewState) value).copy(((ViewState) value).getTabBarItems(), newCount, ((ViewState) value).getWishListCount())));
        return Unit.INSTANCE;
    }
}
