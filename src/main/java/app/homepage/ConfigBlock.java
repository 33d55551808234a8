/*
 * Stores an int into the uiState flow of a PageViewModel by passing it as the last copy argument
 * of a HomepageData. Other fields stay as they were, and a state that is not HomepageData is left
 * alone. invoke builds a fresh instance through create, which records the int in value, and then
 * runs the body at once. The body never suspends and returns Unit.
 */
package app.homepage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ConfigBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final PageViewModel presenter;

    public ConfigBlock(PageViewModel presenter, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConfigBlock configBlock = new ConfigBlock(this.presenter, completion);
        configBlock.value = ((Number)value).intValue();
        return configBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int n = ((Number)value).intValue();
        value = create(Integer.valueOf(n), (Continuation)completion);
        return ((ConfigBlock)value).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        while (true) {
            int newValue = this.value;
            MutableStateFlow stateFlow = this.presenter.uiState;
            // Retry until the state update wins the compare-and-set
            while (true) {
                HomepageState homepageState;
                // This snapshot is the expected value for compareAndSet, so a concurrent update
                // makes the set fail and the copy is rebuilt from the newer state.
                result = stateFlow.getValue();
                HomepageState currentState = (HomepageState) result;
                if (currentState instanceof HomepageData) {
                    HomepageData data = (HomepageData) currentState;
                    homepageState = data.copy(data.getItems(), data.getThemeSwitcher(), data.getNavLogo(), data.getTopBarTheme(), data.getPageData(), data.getUserPageInputData(), newValue);
                } else {
                    // Other states are written back unchanged, so here compareAndSet only confirms
                    // that nothing changed in between.
                    homepageState = currentState;
                }
                if (stateFlow.compareAndSet(result, homepageState))
                    return Unit.INSTANCE;
            }
        }
    }
}
