/*
 * Builds three ordinal-to-case tables for switches over text box enums: TextBoxProductAttribute
 * maps SupplierTag to 1 and SizeType to 2, VTextBoxSourceType maps Labels to 1, and ContentType
 * maps Html to 1. Every other constant stays 0.
 */
package app.loyalty.tiers;

import com.dorravex.model.vlayout.ContentType;
import com.dorravex.model.vlayout.TextBoxProductAttribute;
import com.dorravex.model.vlayout.VTextBoxSourceType;

public abstract class TextBoxSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$TextBoxProductAttribute;
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$VTextBoxSourceType;
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$ContentType;

    static {
        // Each array is sized by its enum's values(), so every ordinal of that enum indexes it
        // without going out of range.
        int[] iArr = new int[TextBoxProductAttribute.values().length];
        try {
            iArr[TextBoxProductAttribute.SupplierTag.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TextBoxProductAttribute.SizeType.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$dorravex$model$vlayout$TextBoxProductAttribute = iArr;
        int[] iArr2 = new int[VTextBoxSourceType.values().length];
        try {
            iArr2[VTextBoxSourceType.Labels.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dorravex$model$vlayout$VTextBoxSourceType = iArr2;
        int[] iArr3 = new int[ContentType.values().length];
        try {
            iArr3[ContentType.Html.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$dorravex$model$vlayout$ContentType = iArr3;
    }
}
