package app.homepage;

import flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import coroutine.SuspendLambda;
import app.coroutine3.CoroutineSingletons;
import app.encoding.ResultKt;

public final class ConfigBlock extends SuspendLambda implements Function2 {
    public int value;
    public final PageViewModel presenter;

    public ConfigBlock(PageViewModel presenter, Continuation2 completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        ConfigBlock configBlock = new ConfigBlock(this.presenter, completion);
        configBlock.value = ((Number)value).intValue();
        return configBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int n = ((Number)value).intValue();
        value = create(Integer.valueOf(n), (Continuation2)completion);
        return ((ConfigBlock)value).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.rethrowIfFailure(result);
        while (true) {
            int newValue = this.value;
            MutableStateFlow stateFlow = this.presenter.uiState;
            // Retry until the state update wins the compare-and-set
            while (true) {
                HomepageState homepageState;
                result = stateFlow.getValue();
                HomepageState currentState = (HomepageState) result;
                if (currentState instanceof HomepageData) {
                    homepageState = HomepageData.copy$default((HomepageData) currentState, null, newValue, 255);
                } else {
                    homepageState = currentState;
                }
                if (stateFlow.compareAndSet(result, homepageState))
                    return Unit.INSTANCE;
            }
        }
    }
}
