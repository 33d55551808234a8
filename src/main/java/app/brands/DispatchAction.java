package app.brands;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Launches a coroutine per call with p1 as an Integer. Any other type throws ClassCastException.
 */
public final class DispatchAction implements Function1 {

    public final int kind;

    public final CoroutineScope dispatcher;
    public final LazyListState provider;

    public DispatchAction(CoroutineScope gridStateHolder, LazyListState coroutineDispatcherProvider, int type) {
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
                BuildersKt.launch(dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendFetchLambda(provider, (Integer) p1, null));
                return Unit.INSTANCE;
            }
            case 0: {
                BuildersKt.launch(dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PageLoadCoroutine(provider, (Integer) p1, null));
                return Unit.INSTANCE;
            }
        }
    }
}
