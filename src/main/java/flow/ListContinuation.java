/*
 * Carries the saved state of a suspended SettingsRepository.fetchSettings call. On resume it
 * stores the result, sets the sign bit on label, and re-enters fetchSettings with a null argument
 * and itself as the continuation.
 */
package flow;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * flag and layout keep values across suspension and are assigned only outside this class.
     */
    public boolean flag;
    public SettingsRepository layout;
    public Object result;
    public final SettingsRepository owner;

    public ListContinuation(SettingsRepository basketInfoBarLayout, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = basketInfoBarLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchSettings(null, this);
    }
}
