/*
 * Saved state for resuming MerchandisingRepository.fetchSession. result takes the resumed value
 * and the sign bit of stateBits marks the resumption. fetchSession is then re-entered with this
 * object as its only argument.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.merchandising.MerchandisingRepository;

public final class OwnerContinuation extends ContinuationImpl {
    public final MerchandisingRepository owner;
    public Object result;
    public int stateBits;

    public OwnerContinuation(MerchandisingRepository constraintAnchors, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = constraintAnchors;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchSession(this);
    }
}
