package app.brands;

import app.coroutines2.LaunchScope;
import app.coroutines2.CoroutineLauncher;

import R.ChatController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Launches a coroutine per call with p1 as an Integer. Any other type throws ClassCastException.
 */
public final class DispatchAction implements Function1 {

    public final int kind;

    public final LaunchScope dispatcher;
    public final ChatController provider;

    public DispatchAction(LaunchScope gridStateHolder, ChatController coroutineDispatcherProvider, int type) {
        this.kind = type;
        this.dispatcher = gridStateHolder;
        this.provider = coroutineDispatcherProvider;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 launches PageLoadCoroutine. Every other kind launches SuspendFetchLambda with the
        // same provider and value.
        switch (kind) {
            default: {
                CoroutineLauncher.launch(dispatcher, null, null, new SuspendFetchLambda(provider, (Integer) p1, null), 3);
                return Unit.INSTANCE;
            }
            case 0: {
                CoroutineLauncher.launch(dispatcher, null, null, new PageLoadCoroutine(provider, (Integer) p1, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
