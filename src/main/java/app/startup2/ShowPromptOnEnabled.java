/*
 * Coroutine body run once per received Boolean. A true value posts UiEventHandler(20) through
 * StartupViewModel.runWithCallback, and a false value does nothing. It has no suspension points,
 * so each run ends in one invokeSuspend pass returning Unit.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.image2.UiEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ShowPromptOnEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final StartupViewModel viewModel;

    public ShowPromptOnEnabled(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowPromptOnEnabled showPromptOnEnabled = new ShowPromptOnEnabled(this.viewModel, continuation);
        // The Boolean is unboxed into enabled here, so a null argument throws
        // NullPointerException.
        showPromptOnEnabled.enabled = ((Boolean) obj).booleanValue();
        return showPromptOnEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // This unboxing fails fast on null before create is reached; its value is not kept.
        bool.booleanValue();
        return ((ShowPromptOnEnabled) create(bool, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // False values are dropped, while each true value posts a fresh handler, so duplicates are
        // not filtered.
        if (this.enabled) {
            UiEventHandler handler = new UiEventHandler(20);
            StartupViewModel.runWithCallback(this.viewModel, handler);
        }
        return Unit.INSTANCE;
    }
}
