/*
 * Kotlin suspend lambda of two arguments that wraps an open HttpURLConnection in a handle and
 * passes that handle to a ResponseCallback. create() copies the three captured values into a fresh
 * instance bound to the given continuation. invoke() builds such an instance and runs
 * invokeSuspend at once, which finishes without suspending and returns Unit.
 */
package callbacks;

import results.ResultChecks;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remote.ResponseCallback;

import kotlinx.coroutines.CoroutineScope;

public final class HttpResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseCallback callback;
    public final HttpConnectionHelper helper;
    public final HttpURLConnection connection;

    public HttpResponseCoroutine(ResponseCallback callback, HttpConnectionHelper helper, HttpURLConnection connection, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.helper = helper;
        this.connection = connection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HttpResponseCoroutine(this.callback, this.helper, this.connection, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast and passed to create(), which ignores it. The new
        // instance does the work, not this one.
        return ((HttpResponseCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through ResultChecks.throwOnFailure before any connection work.
        ResultChecks.throwOnFailure(object);
        HttpConnectionHelper helper = this.helper;
        HttpURLConnection connection = this.connection;
        // getClass() throws NullPointerException if the captured helper is null, even though
        // createHandle is then called statically.
        helper.getClass();
        this.callback.invoke(HttpConnectionHelper.createHandle(connection));
        return Unit.INSTANCE;
    }
}
