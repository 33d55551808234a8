/*
 * Suspension frame for PriceCalculator.resolveCurrencyState that keeps one InfoConfig across a
 * suspension. Resuming stores the result, sets the top bit of label (2 becomes 0x80000002) and
 * re-enters the function with itself.
 */
package app.pricing;

import com.dorravex.model.config.InfoConfig;

public final class InfoFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InfoConfig config;
    public Object result;
    public int label;
    public final PriceCalculator owner;

    public InfoFetchContinuation(PriceCalculator priceCalculator, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = priceCalculator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCurrencyState(null, this);
    }
}
