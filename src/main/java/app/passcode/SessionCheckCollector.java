/*
 * Coroutine body that handles one session-check LoadResult for the lock screen view model. create
 * stores the emitted value in result, and invokeSuspend branches on its type without suspending. A
 * success whose data is missing or not successful triggers retryStatus, a Failure reloads the lock
 * state, and a successful response does nothing. Any other LoadResult subtype throws
 * NoWhenBranchMatchedException.
 */
package app.passcode;

import com.dorravex.model.api.AppSessionsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SessionCheckCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the value being handled; invokeSuspend reads it instead of its own
     * argument, which only carries the resumption result.
     */
    public Object result;
    public final LockScreenViewModel viewModel;

    public SessionCheckCollector(LockScreenViewModel lockScreenViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = lockScreenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SessionCheckCollector sessionCheckCollector = new SessionCheckCollector(this.viewModel, continuation2);
        sessionCheckCollector.result = obj;
        return sessionCheckCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionCheckCollector) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult loadResult = (LoadResult) this.result;
        boolean z = loadResult instanceof AuthEventSuccess;
        LockScreenViewModel lockScreenViewModel = this.viewModel;
        if (z) {
            AppSessionsResponse appSessionsResponse = (AppSessionsResponse) ((AuthEventSuccess) loadResult).getData();
            // An unsuccessful session answer starts the retry job.
            if (appSessionsResponse == null || !appSessionsResponse.getSuccess()) {
                lockScreenViewModel.getClass();
                lockScreenViewModel.retryStatus();
            }
        } else {
            // Failure is the only other accepted case; the throw keeps an unexpected subtype from
            // passing silently.
            if (!(loadResult instanceof Failure)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            lockScreenViewModel.loadLockState();
        }
        return Unit.INSTANCE;
    }
}
