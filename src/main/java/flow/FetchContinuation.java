/*
 * Carries the saved state of a suspended RemoteDataSource.fetchServiceTemplates call. On resume it
 * stores the result, sets the sign bit on label, and re-enters fetchServiceTemplates with null,
 * null and false arguments and itself as the continuation.
 */
package flow;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * A spare slot of the owner's type kept across suspension; this class never assigns it.
     */
    public RemoteDataSource buttonColors;
    public Object result;
    public final RemoteDataSource owner;

    public FetchContinuation(RemoteDataSource buttonColors, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = buttonColors;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchServiceTemplates(null, null, false, this);
    }
}
