/*
 * Handles one LoadResult carrying a JudgeMeResponse for the page view model. A success with data
 * runs a LoginViewModel action built from the response, then calls removeReviewModules$app with
 * that same response; a success with null data does nothing. A Failure calls
 * removeReviewModules$app with null, and any other LoadResult subtype throws
 * NoWhenBranchMatchedException. invoke builds a fresh instance through create, which stores the
 * value in result.
 */
package app.data.loaders;

import com.dorravex.model.api.product.JudgeMeResponse;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;

public final class JudgeMeResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The LoadResult stored by create and read by invokeSuspend.
     */
    public Object result;
    public final PageViewModel this$0;

    public JudgeMeResponseLambda(PageViewModel pageViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        JudgeMeResponseLambda judgeMeResponseLambda = new JudgeMeResponseLambda(this.this$0, continuation);
        judgeMeResponseLambda.result = value;
        return judgeMeResponseLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((JudgeMeResponseLambda) create((LoadResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(outcome);
        LoadResult loadResult = (LoadResult) this.result;
        boolean isSuccess = loadResult instanceof AuthEventSuccess;
        PageViewModel pageViewModel = this.this$0;
        if (isSuccess) {
            AuthEventSuccess authEventSuccess = (AuthEventSuccess) loadResult;
            JudgeMeResponse judgeMeResponse = (JudgeMeResponse) authEventSuccess.getData();
            if (judgeMeResponse != null) {
                pageViewModel.runAction(new LoginViewModel(judgeMeResponse, 0));
                pageViewModel.removeReviewModules$app((JudgeMeResponse) authEventSuccess.getData());
            }
        } else {
            if (!(loadResult instanceof Failure)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // removeReviewModules$app is still called on a Failure, with null, so that step runs
            // whether or not the load succeeded.
            pageViewModel.removeReviewModules$app(null);
        }
        return Unit.INSTANCE;
    }
}
