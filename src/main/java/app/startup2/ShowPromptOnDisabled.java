/*
 * Coroutine body run for each Boolean it receives. When the value is true, it posts
 * UiEventHandler(21) through StartupViewModel.runWithCallback; when false, it does nothing. It
 * never suspends and returns Unit after one pass.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.image2.UiEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ShowPromptOnDisabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final StartupViewModel viewModel;

    public ShowPromptOnDisabled(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowPromptOnDisabled showPromptOnDisabled = new ShowPromptOnDisabled(this.viewModel, continuation);
        // create unboxes the Boolean into enabled, so a null value fails here with
        // NullPointerException.
        showPromptOnDisabled.enabled = ((Boolean) obj).booleanValue();
        return showPromptOnDisabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing here rejects null before create runs; the result is discarded.
        bool.booleanValue();
        return ((ShowPromptOnDisabled) create(bool, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only true posts the handler, and every true value posts it again, so repeated trues
        // produce repeated callbacks.
        if (this.enabled) {
            UiEventHandler handler = new UiEventHandler(21);
            StartupViewModel.runWithCallback(this.viewModel, handler);
        }
        return Unit.INSTANCE;
    }
}
