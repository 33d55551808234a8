/*
 * Logs a throwable caught from a flow. invoke takes a flow collector, the throwable and a
 * continuation, the shape of a Flow.catch action, then copies the throwable into a new instance
 * and runs that instance's body at once. The body rethrows a failed result, otherwise sends the
 * throwable to Timber at debug level and returns Unit without emitting anything. The three kinds
 * run the same steps.
 */
package app.data.loaders;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import timber.log.Timber;

public final class ErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Written by invoke on the new instance right before invokeSuspend reads it.
     */
    public Throwable error;

    public ErrorLogger(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
        int kind = this.kind;
        FlowCollector flowCollector = (FlowCollector) collectorArg;
        Throwable th = (Throwable) errorArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                // A fresh instance per call keeps each throwable apart even when several catches
                // run at once.
                ErrorLogger errorLogger = new ErrorLogger(3, continuation, 0);
                errorLogger.error = th;
                return errorLogger.invokeSuspend(Unit.INSTANCE);
            case 1:
                ErrorLogger secondLogger = new ErrorLogger(3, continuation, 1);
                secondLogger.error = th;
                return secondLogger.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorLogger thirdLogger = new ErrorLogger(3, continuation, 2);
                thirdLogger.error = th;
                return thirdLogger.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit here, so this only throws if the body is resumed with a
                // failed result.
                ResultKt.throwOnFailure(result);
                Throwable th = this.error;
                Timber.d(th);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 =
                        CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Throwable th2 = this.error;
                Timber.d(th2);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 =
                        CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Throwable th3 = this.error;
                Timber.d(th3);
                return Unit.INSTANCE;
        }
    }
}
