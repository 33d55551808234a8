/*
 * Handles a result value for one title. On success it sends the presenter a CategoryListUpdater
 * carrying the title and the unwrapped list; on failure it logs the throwable at debug level.
 * invoke builds a fresh instance through create and runs the body at once, without suspending.
 */
package app.homepage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.data.loaders.CategoryListUpdater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultUnbox;

import timber.log.Timber;

public final class PreloadItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final PageViewModel presenter;
    public final String title;

    public PreloadItemLambda(PageViewModel presenter, String title, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.title = title;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PreloadItemLambda preloadItemLambda = new PreloadItemLambda(this.presenter, this.title, completion);
        preloadItemLambda.result = value;
        return preloadItemLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PreloadItemLambda)create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This checks only the resume value. A failure held in result is handled below rather than
        // rethrown.
        ResultKt.throwOnFailure(outcome);
        Object current = this.result;
        if (ResultUnbox.exceptionOrNull(current) == null)
            PageViewModel.emitEvent(this.presenter, new CategoryListUpdater(this.title, (List)ResultUnbox.getOrNull(current), 2));
        Throwable throwable = ResultUnbox.exceptionOrNull(current);
        if (throwable != null)
            Timber.Forest.d(throwable);
        return Unit.INSTANCE;
    }
}
