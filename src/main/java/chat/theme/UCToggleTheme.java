/*
 * Immutable value of six ints giving a toggle's background and icon in the active, inactive and
 * disabled states. Equality, hashing and text form are defined field by field. Four static arrays
 * pair the enabled and checked Android states as state sets, where a negated attribute id means
 * that state must be absent.
 */
package chat.theme;

import org.jetbrains.annotations.NotNull;

/**
 * @param activeBackground background when active
 * @param inactiveBackground background when inactive
 * @param disabledBackground background when disabled
 * @param activeIcon icon when active
 * @param inactiveIcon icon when inactive
 * @param disabledIcon icon when disabled
 */
public final class UCToggleTheme {
    public final int activeBackground;
    public final int inactiveBackground;
    public final int disabledBackground;
    public final int activeIcon;
    public final int inactiveIcon;
    public final int disabledIcon;

    @NotNull
    public final static FontSizeCompanion2 Companion = new FontSizeCompanion2();

    /**
     * Takes the six values in the same order as the fields. All are int, so swapped arguments
     * still compile.
     */
    public UCToggleTheme(int activeBackground, int inactiveBackground, int disabledBackground, int activeIcon, int inactiveIcon, int disabledIcon) {
        this.activeBackground = activeBackground;
        this.inactiveBackground = inactiveBackground;
        this.disabledBackground = disabledBackground;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.disabledIcon = disabledIcon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UCToggleTheme)) {
            return false;
        }
        final UCToggleTheme uCToggleTheme = (UCToggleTheme) obj;
        // Compares in declaration order and stops at the first field that differs; plain ints need
        // none of the float handling used in UCFontSize.
        if (this.activeBackground != uCToggleTheme.activeBackground) {
            return false;
        }
        if (this.inactiveBackground != uCToggleTheme.inactiveBackground) {
            return false;
        }
        if (this.disabledBackground != uCToggleTheme.disabledBackground) {
            return false;
        }
        if (this.activeIcon != uCToggleTheme.activeIcon) {
            return false;
        }
        if (this.inactiveIcon != uCToggleTheme.inactiveIcon) {
            return false;
        }
        return this.disabledIcon == uCToggleTheme.disabledIcon;
    }

    @Override
    public int hashCode() {
        // Folds the six fields with multiplier 31, disabledIcon last. With every field 1 this
        // gives 1 + 31 + 961 + 29791 + 923521 + 28629151 = 29583456.
        return Integer.hashCode(this.disabledIcon)
                + ((((Integer.hashCode(this.activeBackground) * 31 + Integer.hashCode(this.inactiveBackground)) * 31
                        + Integer.hashCode(this.disabledBackground)) * 31 + Integer.hashCode(this.activeIcon)) * 31
                        + Integer.hashCode(this.inactiveIcon)) * 31;
    }

    @NotNull
    public String toString() {
        // Fields 1 to 6 in order give UCToggleTheme(activeBackground=1, inactiveBackground=2,
        // disabledBackground=3, activeIcon=4, inactiveIcon=5, disabledIcon=6).
        final StringBuilder builder = new StringBuilder();
        builder.append("UCToggleTheme(activeBackground=");
        builder.append(this.activeBackground);
        builder.append(", inactiveBackground=");
        builder.append(this.inactiveBackground);
        builder.append(", disabledBackground=");
        builder.append(this.disabledBackground);
        builder.append(", activeIcon=");
        builder.append(this.activeIcon);
        builder.append(", inactiveIcon=");
        builder.append(this.inactiveIcon);
        builder.append(", disabledIcon=");
        return builder.append(this.disabledIcon).append(')').toString();
    }

    /**
     * Each array is a state set for Android state matching: a positive attribute id requires that
     * state, and its negation requires the state to be absent.
     */
    public final static int[] disabledUnchecked;
    public final static int[] disabledChecked;
    public final static int[] enabledChecked;
    public final static int[] enabledUnchecked;

    static {
        // Matches views that are neither enabled nor checked.
        disabledUnchecked = new int[]{
                -android.R.attr.state_enabled,
                -android.R.attr.state_checked,
        };

        // Matches views that are disabled but checked.
        disabledChecked = new int[]{
                -android.R.attr.state_enabled,
                android.R.attr.state_checked,
        };

        // Matches views that are both enabled and checked.
        enabledChecked = new int[]{
                android.R.attr.state_enabled,
                android.R.attr.state_checked,
        };

        // Matches views that are enabled but not checked.
        enabledUnchecked = new int[]{
                android.R.attr.state_enabled,
                -android.R.attr.state_checked,
        };
    }
}
