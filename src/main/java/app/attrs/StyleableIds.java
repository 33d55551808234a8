/*
 * Holds three fixed arrays of integer attribute IDs, kept apart for separate lookups.
 */
package app.attrs;

public abstract class StyleableIds {
    public static final int[] firstAttrIds = {2130968622};
    public static final int[] secondAttrIds = {2130968713, 2130970222};
    public static final int[] thirdAttrIds = {2130970094, 2130970095};
}
