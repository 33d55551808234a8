/*
 * Groups a theme mode, a preloading setting and an error-recovery setting. Equality is defined
 * over all three fields, and the string form also prints a fixed platform=null. The fields are
 * public and no constructor here sets them, so they must be assigned before equals or hashCode is
 * called, since both dereference them.
 */
package model;

import util.HashCodes;

public final class Configuration2 {
    public ThemeMode colorScheme;
    public Preloading preloading;
    public ErrorRecovery errorRecovery;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Configuration2) {
            Configuration2 configuration = (Configuration2) obj;
            ThemeMode colorScheme = configuration.colorScheme;
            // Calls equals on this object's own fields, so those fields must be non-null at this
            // point.
            if (this.colorScheme.equals(colorScheme) && this.preloading.equals(configuration.preloading) && this.errorRecovery.equals(configuration.errorRecovery)) {
                return true;
            }
        }
        return false;
    }

    // Preloading always hashes as enabled; the absent platform adds nothing.
    @Override
    public final int hashCode() {
        // Every Preloading equals every other, so leaving it out of the hash keeps configurations
        // that are equal under equals hashing alike.
        int hash = HashCodes.mixBoolean(this.colorScheme.hashCode() * 31, 31, true);
        return (this.errorRecovery.hashCode() + hash) * 31;
    }

    @Override
    public final String toString() {
        // Null fields print as null here rather than failing.
        StringBuilder sb = new StringBuilder("Configuration(colorScheme=");
        sb.append(this.colorScheme);
        sb.append(", preloading=");
        sb.append(this.preloading);
        sb.append(", errorRecovery=");
        sb.append(this.errorRecovery);
        sb.append(", platform=null)");
        return sb.toString();
    }
}
