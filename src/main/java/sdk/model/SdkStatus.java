/*
 * Value object holding one enabled flag; equality, hash and text are all derived from that flag
 * alone.
 */
package sdk.model;

public final class SdkStatus {
    public final boolean isEnabled;

    public SdkStatus(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise only another SdkStatus with the same flag
        // matches, and null fails the instanceof check.
        if(this != other) {
            if(!(other instanceof SdkStatus)) {
                return false;
            }
            if(this.isEnabled != (((SdkStatus)other).isEnabled)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public String toString() {
        return "SdkStatus(isEnabled=" + this.isEnabled + ')';
    }
}
