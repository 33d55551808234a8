/*
 * Suspending lambda that checks one stored result and logs its failure with Timber. invoke builds
 * a fresh instance through create holding the first argument, then runs its body at once; the body
 * never suspends and returns Unit.
 */
package De;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import results.ResultUnbox;

import timber.log.Timber;

public final class ErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Result to inspect, set by create on each new instance.
     */
    public Object value;

    public ErrorLogger(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object inner = obj;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        return ((ErrorLogger) create(inner, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches invoke's (value, continuation) arguments.
        ErrorLogger resp = new ErrorLogger(2, completion);
        resp.value = obj;
        return resp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coro = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        Object inner = this.value;
        if (ResultUnbox.exceptionOrNull(inner) == null) {
            ResponseBody response = (ResponseBody) ResultUnbox.getOrNull(inner);
        }
        Throwable cause = ResultUnbox.exceptionOrNull(inner);
        // Only a failed result is logged; a success produces no output.
        if (cause != null) {
            Timber.Forest.e(cause);
        }
        return Unit.INSTANCE;
    }
}
