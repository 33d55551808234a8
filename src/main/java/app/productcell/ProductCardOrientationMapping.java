/*
 * Maps each ProductCardOrientation ordinal to a case number for switches over the enum: VERTICAL
 * to 1, HORIZONTAL to 2, and any other ordinal stays 0.
 */
package app.productcell;

import com.dorravex.model.theme.product.ProductCardOrientation;

public abstract class ProductCardOrientationMapping {
    public static final int[] $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation;

    static {
        int[] iArr = new int[ProductCardOrientation.values().length];
        // A missing enum constant is caught, and its slot is left at 0.
        try {
            iArr[ProductCardOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ProductCardOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$dorravex$model$theme$product$ProductCardOrientation = iArr;
    }
}
