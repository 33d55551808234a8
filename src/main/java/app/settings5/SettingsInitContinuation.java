/*
 * Resumes a suspended SettingsFetcher.fetchSettings call. invokeSuspend saves the resume value,
 * sets the top bit of state and calls fetchSettings again with null and this object.
 */
package app.settings5;

import com.usercentrics.sdk.core.settings.SettingsInitializationParameters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultBox;

public final class SettingsInitContinuation extends ContinuationImpl {
    public SettingsFetcher settings;
    public SettingsInitializationParameters parameters;
    public Object result;
    public int state;
    public final SettingsFetcher delegate;

    public SettingsInitContinuation(SettingsFetcher fetcher, Continuation parent) {
        super(parent);
        this.delegate = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object value = this.delegate.fetchSettings(null, this);
        // The suspension marker is passed up unchanged; a finished value is boxed with ResultBox
        // before it is returned.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBox.box(value);
    }
}
