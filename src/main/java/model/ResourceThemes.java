/*
 * Builds two ResourceColors sets once at class load, one light and one dark. Each set has four
 * resource-id colours, and its first two entries use the same id.
 */
package model;

public abstract class ResourceThemes {
    public static final ResourceColors lightColors;
    public static final ResourceColors darkColors;

    static {
        lightColors = new ResourceColors(new ResourceId2(2131099942), new ResourceId2(2131099942), new ResourceId2(2131099943), new ResourceId2(2131099944));
        darkColors = new ResourceColors(new ResourceId2(2131099939), new ResourceId2(2131099939), new ResourceId2(2131099940), new ResourceId2(2131099941));
    }
}
