/*
 * Saved state for resuming PreferenceContainer.login. result takes the resumed value and the sign
 * bit of stateBits marks the resumption. login is then re-entered with two null arguments and this
 * object.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.text.identity.PreferenceContainer;

public final class RepositoryContinuation extends ContinuationImpl {
    public final PreferenceContainer repository;
    public Object result;
    public int stateBits;

    public RepositoryContinuation(PreferenceContainer preferenceContainer, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = preferenceContainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.login(null, null, this);
    }
}
