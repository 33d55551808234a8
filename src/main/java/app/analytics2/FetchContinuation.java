package app.analytics2;

/**
 * Resume state for MultipassAuth.login; it holds the result the suspended call resumes with and
 * the label that tells login where to continue.
 */
public final class FetchContinuation extends mo.c_2 {
    public Object result;
    public int label;
    public final MultipassAuth owner;

    public FetchContinuation(MultipassAuth auth, mo.c_2 completion) {
        this.owner = auth;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this object as already in use, so the re-entry into login
        // reuses it and does not wrap it again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, this);
    }
}
