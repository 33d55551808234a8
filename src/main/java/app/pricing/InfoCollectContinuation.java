/*
 * Suspension frame for PriceCalculator.updateCurrencyForCountry. Its fields keep the iterator,
 * current element, key, config and pending and current values across suspensions. On resumption it
 * stores the result, sets label's top bit to mark the frame as resumed (3 becomes 0x80000003), and
 * calls the function again with itself.
 */
package app.pricing;

import com.dorravex.model.config.InfoConfig;

import java.util.Iterator;

public final class InfoCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public Object item;
    public String key;
    public InfoConfig config;
    public Object pendingValue;
    public Object currentValue;
    public Object result;
    public int label;
    public final PriceCalculator owner;

    public InfoCollectContinuation(PriceCalculator priceCalculator, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = priceCalculator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateCurrencyForCountry(null, null, this);
    }
}
