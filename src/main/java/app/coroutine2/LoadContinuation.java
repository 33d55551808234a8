/*
 * Resume frame for a suspended ConsentDataRepository.fetchVendorList call. It holds the result, a
 * state word and a second repository reference.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import consent.fetch.ConsentDataRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public ConsentDataRepository sharedState;
    public int state;
    public final ConsentDataRepository owner;

    public LoadContinuation(ConsentDataRepository consentDataRepository, Continuation continuation) {
        super(continuation);
        this.owner = consentDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit, so whatever the low 31 bits hold is
        // kept when fetchVendorList is re-entered.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchVendorList(this);
    }
}
