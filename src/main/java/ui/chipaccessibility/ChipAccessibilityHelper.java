package ui.chipaccessibility;

import com.google.android.material.chip.Chip;

/**
 * Material's Chip accessibility helper: library code, kept in
 * ChipAccessibilityHelperLibraryCopies.java (out of the build). Nothing in the app builds this
 * class.
 */
public final class ChipAccessibilityHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        this.chip = chip;
    }

    public final void getVisibleVirtualViews(java.util.ArrayList arrayList) {
        throw new IllegalArgumentException("Chip");
    }
}
