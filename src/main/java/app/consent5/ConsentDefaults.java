/*
 * Supplies the single shared instance of this BasketPageFragmentBase subclass.
 */
package app.consent5;

public final class ConsentDefaults extends BasketPageFragmentBase {
    public static final ConsentDefaults INSTANCE = new ConsentDefaults();
}
