/*
 * Maps PageContentType ordinals to switch case numbers: PRODUCT to 1, PAGE to 2, CUSTOMER to 3,
 * LOYALTY to 4, and every other constant to 0.
 */
package app.data.loaders;

import com.dorravex.model.api.PageContentType;

public abstract class PageContentTypeMappings {
    public static final int[] $SwitchMap$com$dorravex$model$api$PageContentType;

    static {
        int[] mapping = new int[PageContentType.values().length];
        // Each entry sits in its own try, so a constant missing from the loaded enum only leaves
        // its slot at 0.
        try {
            mapping[PageContentType.PRODUCT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageContentType.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageContentType.CUSTOMER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageContentType.LOYALTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$api$PageContentType = mapping;
    }
}
