/*
 * Continuation for VendorDataSource.fetchVendorList that keeps the label and last result between
 * suspensions and, on resume, calls fetchVendorList again with itself.
 */
package app.consent4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of VendorDataSource.fetchVendorList. */
public final class ResumeBContinuation extends ContinuationImpl {
    public VendorDataSource source;
    public final VendorDataSource loader;
    public int label;
    public Object result;

    public ResumeBContinuation(VendorDataSource loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 3 becomes 0x80000003 and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchVendorList(this);
    }
}
