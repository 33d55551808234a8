/*
 * Value object recording two sent flags; equality, hash and text are computed field by field.
 */
package sdk.model;

public final class TokenState {
    public final boolean hasSentFcmToken;
    public final boolean hasSentSecondaryToken;

    public TokenState(boolean hasSentFcmToken, boolean hasSentSecondaryToken) {
        super();
        this.hasSentFcmToken = hasSentFcmToken;
        this.hasSentSecondaryToken = hasSentSecondaryToken;
    }

    @Override
    public boolean equals(Object other) {
        // A different TokenState is equal only when both flags match; null or any other type
        // fails.
        if(this != other) {
            if(!(other instanceof TokenState)) {
                return false;
            }
            if(this.hasSentFcmToken != (((TokenState)other).hasSentFcmToken)) {
                return false;
            }
            if(this.hasSentSecondaryToken != (((TokenState)other).hasSentSecondaryToken)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the flags as fcm hash times 31 plus secondary hash. Boolean.hashCode gives 1231
        // for true and 1237 for false, so (true, false) yields 1231*31+1237 = 39398.
        return Boolean.hashCode(this.hasSentSecondaryToken) + Boolean.hashCode(this.hasSentFcmToken) * 0x1F;
    }

    @Override
    public String toString() {
        return "TokenState(hasSentFcmToken=" + this.hasSentFcmToken + ", hasSentSecondaryToken=" + this.hasSentSecondaryToken + ')';
    }
}
