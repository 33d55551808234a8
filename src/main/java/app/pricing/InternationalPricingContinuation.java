/*
 * Suspension frame for PriceCalculator.saveCurrencySelection that keeps the pricing option and the
 * selected flag across a suspension. Resuming stores the result, marks label with its top bit (1
 * becomes 0x80000001) and re-enters the function with itself.
 */
package app.pricing;

import com.dorravex.model.config.InternationalPricingOption;

public final class InternationalPricingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean selected;
    public InternationalPricingOption option;
    public Object result;
    public int label;
    public final PriceCalculator owner;

    public InternationalPricingContinuation(PriceCalculator priceCalculator, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = priceCalculator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveCurrencySelection(null, false, this);
    }
}
