/*
 * Immutable value holding four float text sizes. Its equals, hashCode and toString all cover the
 * four fields in the order title, body, small, tiny.
 */
package chat.theme;

import org.jetbrains.annotations.NotNull;

/**
 * @param title The title text size
 * @param body The body text size
 * @param small The small text size
 * @param tiny The tiny text size
 */
public final class UCFontSize {
    public final float title;
    public final float body;
    public final float small;
    public final float tiny;

    @NotNull
    public final static FontSizeCompanion2 Companion = new FontSizeCompanion2();

    public UCFontSize(float title, float body, float small, float tiny) {
        this.title = title;
        this.body = body;
        this.small = small;
        this.tiny = tiny;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UCFontSize)) {
            return false;
        }
        final UCFontSize uCFontSize = (UCFontSize) obj;
        // Float.compare rather than == makes NaN equal to NaN and treats 0.0f and -0.0f as
        // different, which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.title, uCFontSize.title) != 0) {
            return false;
        }
        if (Float.compare(this.body, uCFontSize.body) != 0) {
            return false;
        }
        if (Float.compare(this.small, uCFontSize.small) != 0) {
            return false;
        }
        return Float.compare(this.tiny, uCFontSize.tiny) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order: tiny + ((title*31 + body)*31 +
        // small)*31 equals ((title*31 + body)*31 + small)*31 + tiny. Int overflow wraps and does
        // no harm.
        return Float.hashCode(this.tiny)
                + ((Float.hashCode(this.title) * 31 + Float.hashCode(this.body)) * 31 + Float.hashCode(this.small)) * 31;
    }

    @NotNull
    public String toString() {
        // Sizes 18, 14, 12 and 10 produce UCFontSize(title=18.0, body=14.0, small=12.0,
        // tiny=10.0).
        final StringBuilder builder = new StringBuilder();
        builder.append("UCFontSize(title=");
        builder.append(this.title);
        builder.append(", body=");
        builder.append(this.body);
        builder.append(", small=");
        builder.append(this.small);
        builder.append(", tiny=");
        return builder.append(this.tiny).append(')').toString();
    }
}
