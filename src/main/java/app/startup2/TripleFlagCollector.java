/*
 * Coroutine body run for each Triple of Booleans it receives, the shape StateCombiner produces. It
 * asks the owning StartupViewModel to run its callback only when all three components are true.
 * create stores the incoming Triple on a new instance, and invokeSuspend reads it back and checks
 * the components in order without suspending.
 */
package app.startup2;

import kotlin.Triple;
import app.image2.UiEventHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TripleFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it back to Triple.
     */
    public Object flagPair;
    public final StartupViewModel owner;

    public TripleFlagCollector(StartupViewModel startupViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.owner = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the untyped Function2 call to the typed overload, so a first argument that is
        // not a Triple fails here with ClassCastException.
        return invoke((Triple) obj, (Continuation) obj2);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        StartupViewModel startupViewModel = this.owner;
        // A fresh instance per emission keeps each run's Triple separate from any other run.
        TripleFlagCollector collector = new TripleFlagCollector(startupViewModel, continuation2);
        collector.flagPair = obj;
        return collector;
    }

    public final Object invoke(Triple flagTriple, Continuation continuation2) {
        return ((TripleFlagCollector) create(flagTriple, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object grub) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(grub);
        Triple flagTriple = (Triple) this.flagPair;
        // The nested checks stop at the first false component. For example (true, false, true)
        // does nothing, and only (true, true, true) reaches runWithCallback.
        if (((Boolean) flagTriple.component1()).booleanValue()) {
            if (((Boolean) flagTriple.component2()).booleanValue()) {
                if (((Boolean) flagTriple.component3()).booleanValue()) {
                    StartupViewModel startupViewModel = this.owner;
                    UiEventHandler uiEventHandler = new UiEventHandler(16);
                    StartupViewModel.runWithCallback(startupViewModel, uiEventHandler);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
