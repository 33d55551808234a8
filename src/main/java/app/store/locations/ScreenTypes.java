/*
 * Two shared instances, first and second, that add no fields and differ only by identity.
 */
package app.store.locations;

public final class ScreenTypes extends BasketInfoBarLayout {
    public static final ScreenTypes first = new ScreenTypes();
    public static final ScreenTypes second = new ScreenTypes();
}
