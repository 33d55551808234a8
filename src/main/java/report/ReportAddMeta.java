/*
 * An immutable pair of request flags: whether to close the connection after the request and
 * whether to authenticate it. Equality, hash and string form all cover both flags.
 */
package report;

public final class ReportAddMeta {
    public final boolean shouldCloseConnectionAfterRequest;
    public final boolean shouldAuthenticateRequest;

    public ReportAddMeta(boolean shouldCloseConnectionAfterRequest, boolean shouldAuthenticateRequest) {
        this.shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest;
        this.shouldAuthenticateRequest = shouldAuthenticateRequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportAddMeta)) return false;
        ReportAddMeta that = (ReportAddMeta) other;
        if (this.shouldCloseConnectionAfterRequest != that.shouldCloseConnectionAfterRequest) return false;
        return this.shouldAuthenticateRequest == that.shouldAuthenticateRequest;
    }

    @Override
    public final int hashCode() {
        // Combines the flags with a multiplier of 31. Boolean.hashCode gives 1231 for true and
        // 1237 for false, so (true, false) hashes to 1231 * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.shouldCloseConnectionAfterRequest);
        result = result * 31 + Boolean.hashCode(this.shouldAuthenticateRequest);
        return result;
    }

    @Override
    public final String toString() {
        // For example, ReportAddMeta(shouldCloseConnectionAfterRequest=true,
        // shouldAuthenticateRequest=false).
        return "ReportAddMeta(shouldCloseConnectionAfterRequest=" + this.shouldCloseConnectionAfterRequest
            + ", shouldAuthenticateRequest=" + this.shouldAuthenticateRequest + ")";
    }
}
