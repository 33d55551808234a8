package app.analytics2;

/**
 * Resume state for MultipassAuth.signUp; it holds the resumed result and the label that tells
 * signUp where to continue.
 */
public final class SaveContinuation extends mo.c_2 {
    public Object result;
    public int label;
    public final MultipassAuth owner;

    public SaveContinuation(MultipassAuth auth, mo.c_2 completion) {
        this.owner = auth;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this object as in use, so signUp reuses it on re-entry rather
        // than wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signUp(null, this);
    }
}
