/*
 * Lookup table from each KnownSortOrderId ordinal to a case number from 1 to 9, built once when
 * the class loads.
 */
package sort;

import com.dorravex.model.api.filter.KnownSortOrderId;

public abstract class SortOrderMapping {
    // switch case index for each KnownSortOrderId ordinal
    public static final int[] KNOWN_SORT_ORDER_IDS;

    static {
        // The array is sized to the enum's runtime length, and any ordinal not assigned below
        // keeps 0, which no case number from 1 to 9 matches.
        int[] iArr = new int[KnownSortOrderId.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing from the enum at run time
            // leaves only its slot at 0 instead of failing class loading. For example,
            // PRICE_LOW_TO_HIGH's ordinal slot holds 4.
            iArr[KnownSortOrderId.RECOMMENDED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.MOST_POPULAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.PRICE_LOW_TO_HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.PRICE_HIGH_TO_LOW.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.ALPHABETICALLY.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.ALPHABETICALLY_DESCENDING.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.DATE.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[KnownSortOrderId.DATE_DESCENDING.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        KNOWN_SORT_ORDER_IDS = iArr;
    }
}
