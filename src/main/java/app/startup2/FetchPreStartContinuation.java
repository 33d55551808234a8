/*
 * Saved state for the suspend function resolveBlogPost. When resumed, it stores the result and
 * sets the sign bit of state to flag a resumption. It then calls resolveBlogPost again with null
 * arguments and itself as the continuation.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPreStartContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final StartupViewModel viewModel;

    public FetchPreStartContinuation(StartupViewModel startupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.resolveBlogPost(null, null, this);
    }
}
