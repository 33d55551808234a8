/*
 * Coroutine body whose only work is to start a second coroutine in the captured scope, running
 * LaunchBody with the same callback, state and controller; it returns Unit right after, without
 * waiting for that body.
 */
package app.launcher;

import common.AppFunctions;

import launch.CoroutineScope;
import launch.CoroutineLauncher;

import R.ChatController;

import continuation.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambda;

import runtime.MutableState2;

public final class LaunchSuspend extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final Function1 onResult;
    public final MutableState2 state;
    public final ChatController controller;

    public LaunchSuspend(CoroutineScope coroutineScope, Function1 function1, MutableState2 mutableState2, ChatController chatController, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.onResult = function1;
        this.state = mutableState2;
        this.controller = chatController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the four captured fields and ignores its first argument.
        return new LaunchSuspend(this.scope, this.onResult, this.state, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance bound to the given continuation and runs it at once, so
        // the captured fields are shared but the coroutine state is not.
        return ((LaunchSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppFunctions.throwOnFailure(obj);
        CoroutineLauncher.launch(this.scope, null, null, new LaunchBody(this.onResult, this.state, this.controller, null), 3);
        return Unit.INSTANCE;
    }
}
