/*
 * Value class of two boolean flags, with equality, hashing and a text form over both fields.
 */
package viewoptions;

public final class SharedInitialViewOptions {
    public final boolean versionChangeRequiresReshow;
    public final boolean manualResurface;

    public SharedInitialViewOptions(boolean versionChangeRequiresReshow, boolean manualResurface) {
        this.versionChangeRequiresReshow = versionChangeRequiresReshow;
        this.manualResurface = manualResurface;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedInitialViewOptions)) {
            return false;
        }
        SharedInitialViewOptions other = (SharedInitialViewOptions) obj;
        // Two instances are equal only when both flags match, field by field.
        if (this.versionChangeRequiresReshow != other.versionChangeRequiresReshow) {
            return false;
        }
        return this.manualResurface == other.manualResurface;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. They combine as
        // v*31 + w, so (true, false) gives 1231*31 + 1237 = 38161 + 1237 = 39398.
        int v = this.versionChangeRequiresReshow ? 1231 : 1237;
        return (v * 31) + (this.manualResurface ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The output looks like SharedInitialViewOptions(versionChangeRequiresReshow=true,
        // manualResurface=false).
        stringBuilder.append("SharedInitialViewOptions(versionChangeRequiresReshow=");
        stringBuilder.append(this.versionChangeRequiresReshow);
        stringBuilder.append(", manualResurface=");
        stringBuilder.append(this.manualResurface);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
