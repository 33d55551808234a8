/*
 * A ColorSource holding a single integer colour value. It is serialized through SRGBSerializer and
 * compared and hashed by that value alone.
 */
package model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = SRGBSerializer.class)
public final class SRGB extends ColorSource {

    @NotNull
    public static final SRGBCompanion Companion = new SRGBCompanion();

    /**
     * This is the only state, and equals, hashCode and toString all read it.
     */
    public final int value;

    // Deserialization constructor: bit 0 of the mask marks the value as present.
    public SRGB(int i, int i2) {
        super();
        // The only constructor requires bit 0 of the mask. A mask such as 0 or 2 reports the
        // missing field, and throw null ensures construction never completes without a value.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, SRGBSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SRGB)) {
            return false;
        }
        return this.value == ((SRGB) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @NotNull
    @Override
    public final String toString() {
        // Prints the raw int, e.g. SRGB(sRGB=255), with no hex formatting.
        return new StringBuilder("SRGB(sRGB=").append(this.value).append(')').toString();
    }
}
