package app.storefront;

import app.text.identity.PreferenceContainer;

public final class RefreshContinuation extends app.coroutine.impl.ContinuationImpl {
    public final PreferenceContainer owner;
    public Object result;
    public int stateBits;

    public RefreshContinuation(PreferenceContainer preferenceContainer, app.coroutine.impl.ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = preferenceContainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so refresh continues with this object and its stored
        // result.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
