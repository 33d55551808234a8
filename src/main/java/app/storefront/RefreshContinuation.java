/*
 * Saved state for resuming PreferenceContainer.refresh. result takes the resumed value and the
 * sign bit of stateBits marks the resumption. refresh is then re-entered with this object as its
 * only argument.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.text.identity.PreferenceContainer;

public final class RefreshContinuation extends ContinuationImpl {
    public final PreferenceContainer owner;
    public Object result;
    public int stateBits;

    public RefreshContinuation(PreferenceContainer preferenceContainer, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = preferenceContainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
