/*
 * Saved state for resuming LayoutDataLoader.fetchProductSuggestions. result takes the resumed
 * value and the sign bit of stateBits marks the resumption. The call then re-enters with one null
 * argument and this object.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchProductSuggestionsContinuation extends ContinuationImpl {
    public final LayoutDataLoader owner;
    public Object result;
    public int stateBits;

    public FetchProductSuggestionsContinuation(LayoutDataLoader appState, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = appState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchProductSuggestions(null, this);
    }
}
