/*
 * Takes one boxed Result holding a List and either updates the list or logs. When it holds no
 * exception, its value goes with the captured handle and 0 into a CategoryListUpdater run on the
 * page view model. When it holds an exception, that exception is logged at debug level through
 * Timber. Unlike the other loaders here, invoke passes the value on without a cast.
 */
package app.data.loaders;

import java.util.List;

import results.ResultUnbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;

public final class ResultErrorLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String $handle;
    public final PageViewModel this$0;

    public ResultErrorLogLambda(PageViewModel pageViewModel, String handle, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageViewModel;
        this.$handle = handle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResultErrorLogLambda resultErrorLogLambda = new ResultErrorLogLambda(this.this$0, this.$handle, continuation);
        resultErrorLogLambda.result = value;
        return resultErrorLogLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // The boxed Result is passed on as it is, so this instance holds its own copy.
        return ((ResultErrorLogLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(outcome);
        Object value = this.result;
        // The two exceptionOrNull checks exclude each other, so each Result either updates the
        // list or is logged, never both.
        if (ResultUnbox.exceptionOrNull(value) == null) {
            List list = (List) ResultUnbox.getOrNull(value);
            this.this$0.runAction(new CategoryListUpdater(this.$handle, list, 0));
        }
        Throwable error = ResultUnbox.exceptionOrNull(value);
        if (error != null) {
            Timber.Forest.d(error);
        }
        return Unit.INSTANCE;
    }
}
