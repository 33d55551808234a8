/*
 * Immutable pair of flags describing how checkout ended, with value equality over both flags.
 */
package checkout;

public final class PostCheckoutState {
    public final boolean checkoutClosed;
    public final boolean checkoutSuccessful;

    /**
     * Argument order is success first, then closed; swapping the two arguments still compiles, so
     * callers must keep the order.
     */
    public PostCheckoutState(boolean checkoutSuccessful, boolean checkoutClosed) {
        this.checkoutSuccessful = checkoutSuccessful;
        this.checkoutClosed = checkoutClosed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostCheckoutState)) {
            return false;
        }
        PostCheckoutState other2 = (PostCheckoutState) other;
        if (this.checkoutSuccessful != other2.checkoutSuccessful) {
            return false;
        }
        return this.checkoutClosed == other2.checkoutClosed;
    }

    @Override
    public final int hashCode() {
        // Example: (true, false) gives 1231 * 31 + 1237 = 39398, since Boolean.hashCode is 1231
        // for true and 1237 for false.
        return (Boolean.hashCode(this.checkoutSuccessful) * 31) + Boolean.hashCode(this.checkoutClosed);
    }

    @Override
    public final String toString() {
        return "PostCheckoutState(checkoutSuccessful=" + this.checkoutSuccessful + ", checkoutClosed=" + this.checkoutClosed + ')';
    }
}
