/*
 * Coroutine body that reacts to the lock screen once. Unless the busy flag is set, it calls the
 * unlock callback when the current view state reports UNLOCKED, and otherwise asks the view model
 * to reload the lock state. It then clears the busy flag in every case. create copies the captured
 * callback, view model and both states into a fresh instance, and invoke runs that instance's
 * invokeSuspend, which finishes without suspending.
 */
package app.passcode;

import kotlinx.coroutines.CoroutineScope;

import com.dorravex.model.api.LockStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class LockStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState busy;
    public final MutableState lockStateHolder;
    public final Function0 onUnlocked;
    public final LockScreenViewModel viewModel;

    public LockStatusCollector(Function0 function0, LockScreenViewModel lockScreenViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation2) {
        super(2, continuation2);
        this.onUnlocked = function0;
        this.viewModel = lockScreenViewModel;
        this.busy = mutableState;
        this.lockStateHolder = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MutableState lockStateHolder = this.lockStateHolder;
        LockScreenViewModel lockScreenViewModel = this.viewModel;
        return new LockStatusCollector(this.onUnlocked, lockScreenViewModel, this.busy, lockStateHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only to check its type; create ignores it.
        return ((LockStatusCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.busy;
        boolean isBusy = ((Boolean) mutableState.getValue()).booleanValue();
        Function0 function0 = this.onUnlocked;
        // A busy flag that is true skips both actions for this run, but the flag is still reset
        // below.
        if (!isBusy) {
            LockScreenViewModel lockScreenViewModel = this.viewModel;
            LockStatus lockStatus = ((ViewState) this.lockStateHolder.getValue()).getLockStatus();
            switch (lockStatus) {
                case UNLOCKED:
                    function0.invoke();
                    break;
                default:
                    lockScreenViewModel.loadLockState();
                    break;
            }
        }
        // Runs after either branch, so the next run acts unless something sets the flag to true
        // again first.
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
