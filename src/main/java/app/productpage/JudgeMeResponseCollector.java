/*
 * Turns one LoadResult carrying a review response into page updates. On a success with non-null
 * data, the response is first applied to the UI state through an updater and then passed to the
 * view model's review-module removal. A Failure calls the same removal with null, and a success
 * with null data changes nothing. Any other LoadResult subtype throws IllegalResultException.
 */
package app.productpage;

import app.data.loaders.JudgeMeUpdater;
import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;
import com.dorravex.model.api.product.JudgeMeResponse;
import core.IllegalResultException;
import coroutines.Continuation;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.CommonKt;

public final class JudgeMeResponseCollector extends SuspendLambda implements Function2 {
    public Object result;
    public final ProductPageViewModel viewModel;

    public JudgeMeResponseCollector(ProductPageViewModel productPageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productPageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        JudgeMeResponseCollector judgeMeResponseCollector = new JudgeMeResponseCollector(this.viewModel, continuation);
        // create stores the incoming value here, and invokeSuspend casts it to LoadResult. The
        // view model is the only other state and is shared by every instance.
        judgeMeResponseCollector.result = value;
        return judgeMeResponseCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((JudgeMeResponseCollector) create((LoadResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonKt.throwOnFailure(resumeValue);
        LoadResult loadResult = (LoadResult) this.result;
        boolean isSuccess = loadResult instanceof AuthEventSuccess;
        ProductPageViewModel productPageViewModel = this.viewModel;
        if (isSuccess) {
            AuthEventSuccess authEventSuccess = (AuthEventSuccess) loadResult;
            JudgeMeResponse judgeMeResponse = (JudgeMeResponse) authEventSuccess.data;
            if (judgeMeResponse != null) {
                JudgeMeUpdater judgeMeUpdater = new JudgeMeUpdater(judgeMeResponse, 1);
                // The state update runs before the removal, and both use the same response object
                // from the success payload.
                productPageViewModel.updateUiState(judgeMeUpdater);
                ProductPageViewModel.removeReviewModules(productPageViewModel, (JudgeMeResponse) authEventSuccess.data);
            }
        } else if (loadResult instanceof Failure) {
            // Passing null lets the removal run without a response when the load failed.
            ProductPageViewModel.removeReviewModules(productPageViewModel, null);
        } else {
            throw new IllegalResultException(0);
        }
        return Unit.INSTANCE;
    }
}
