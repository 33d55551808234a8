package app.startup2;

import app.enums.EntryList;
import app.product.ProductType;

/**
 * Case table for a switch over ProductType, with only one constant mapped, to case 1.
 */
public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$app$product$ProductType;

    static {
        int[] typeMap = new int[ProductType.values().length];
        try {
            // reading the field initialises the enum; 17 is the ordinal of the mapped constant
            EntryList entries = ProductType.ENTRIES;
            typeMap[17] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$product$ProductType = typeMap;
    }
}
