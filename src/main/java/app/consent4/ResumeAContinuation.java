/*
 * Continuation for VendorDataSource.fetchDeclarations that keeps the label and last result between
 * suspensions and, on resume, calls fetchDeclarations again with itself.
 */
package app.consent4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of VendorDataSource.fetchDeclarations. */
public final class ResumeAContinuation extends ContinuationImpl {
    public VendorDataSource source;
    public final VendorDataSource loader;
    public int label;
    public Object result;

    public ResumeAContinuation(VendorDataSource loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 1 becomes 0x80000001 and the low bits stay
        // readable.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchDeclarations(null, this);
    }
}
