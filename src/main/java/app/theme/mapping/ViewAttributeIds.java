/*
 * Holds a fixed array of five integer view attribute IDs.
 */
package app.theme.mapping;

public abstract class ViewAttributeIds {
    public static final int[] attributeIds = {2130968743, 2130968749, 2130968754, 2130968755, 2130969260};
}
