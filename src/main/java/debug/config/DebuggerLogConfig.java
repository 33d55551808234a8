/*
 * Serializable value holding a log level, a logging on/off flag and an expiry time, with equality,
 * hashing and text over all three fields. The companion hands out the serializer. The mask-taking
 * constructor refuses input that lacks any field.
 */
package debug.config;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class DebuggerLogConfig {

    @NotNull
    public static final DebuggerLogConfigCompanion Companion = new DebuggerLogConfigCompanion();
    public final int logLevel;
    public final boolean isLoggingEnabled;
    public final long expiryTime;

    // Deserialization constructor: all three fields must be present in the seen mask.
    public DebuggerLogConfig(int seenMask, int logLevel, long expiryTime, boolean isLoggingEnabled) {
        // Mask 7 is binary 111, one bit per field. Example: mask 5 (101) lacks bit 1, so the check
        // fails and throwMissingFieldException reports a missing field.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, DebuggerLogConfigSerializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null would raise a NullPointerException, so
            // construction never finishes with a field missing.
            throw null;
        }
        this.logLevel = logLevel;
        this.isLoggingEnabled = isLoggingEnabled;
        this.expiryTime = expiryTime;
    }

    /**
     * Plain constructor for direct use; it runs no presence check.
     */
    public DebuggerLogConfig(int logLevel, long expiryTime, boolean isLoggingEnabled) {
        this.logLevel = logLevel;
        this.isLoggingEnabled = isLoggingEnabled;
        this.expiryTime = expiryTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebuggerLogConfig)) {
            return false;
        }
        DebuggerLogConfig that = (DebuggerLogConfig) other;
        if (logLevel != that.logLevel) {
            return false;
        }
        if (isLoggingEnabled != that.isLoggingEnabled) {
            return false;
        }
        if (expiryTime != that.expiryTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: logLevel 2, logging on and expiry 0 give (2*31 + 1231)*31 + 0 = 1293*31 =
        // 40083.
        return Long.hashCode(expiryTime) + (Integer.hashCode(logLevel) * 31 + Boolean.hashCode(isLoggingEnabled)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DebuggerLogConfig(logLevel=").append(logLevel)
                .append(", isLoggingEnabled=").append(isLoggingEnabled)
                .append(", expiryTime=").append(expiryTime).append(')').toString();
    }
}
