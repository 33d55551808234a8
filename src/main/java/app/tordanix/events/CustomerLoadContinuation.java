/*
 * Holds the suspended state of LocalDataStore.loadCustomer; when resumed, it stores the result and
 * re-enters loadCustomer with null, false and this object.
 */
package app.tordanix.events;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CustomerLoadContinuation extends ContinuationImpl {
    /**
     * The fields repository, items and flag are never written in this class; only the final
     * repository2 is set, by the constructor.
     */
    public LocalDataStore repository;
    public List items;
    public boolean flag;
    public Object result;
    public int labelBits;

    public final LocalDataStore repository2;

    public CustomerLoadContinuation(LocalDataStore localDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = localDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository2.loadCustomer(null, false, this);
    }
}
