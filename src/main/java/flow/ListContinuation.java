package flow;

public final class ListContinuation extends mo.c_2 {
    public int label;
    public boolean flag;
    public BasketInfoBarLayout layout;
    public Object result;
    public final BasketInfoBarLayout owner;

    /**
     * Holds the owner so that resuming can call loadList again and continue from the stored label.
     */
    public ListContinuation(BasketInfoBarLayout basketInfoBarLayout, mo.c_2 continuation) {
        super(continuation);
        this.owner = basketInfoBarLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing null makes loadList read its saved state from this continuation instead of fresh
        // input.
        return owner.loadList(null, this);
    }
}
