package flow;

public final class FetchContinuation extends mo.c_2 {
    public int label;
    public ButtonColors buttonColors;
    public Object result;
    public final ButtonColors owner;

    /**
     * Holds the owner so that resuming can call fetch again and continue from the stored label.
     */
    public FetchContinuation(ButtonColors buttonColors, mo.c_2 continuation) {
        super(continuation);
        this.owner = buttonColors;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; fetch takes its state from this
        // continuation.
        return owner.fetch(null, null, false, this);
    }
}
