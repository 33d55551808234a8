package app.settings5;

import com.usercentrics.sdk.core.settings.SettingsInitializationParameters;

import coroutine.Continuation2;
import app.coroutine3.CoroutineSingletons;
import results.Result;

public final class SettingsInitContinuation extends Continuation2 {
    public SettingsFetcher settings;
    public SettingsInitializationParameters parameters;
    public Object result;
    public int state;
    public final SettingsFetcher delegate;

    public SettingsInitContinuation(SettingsFetcher fetcher, Continuation2 parent) {
        super(parent);
        this.delegate = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object value = this.delegate.fetchSettings(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
