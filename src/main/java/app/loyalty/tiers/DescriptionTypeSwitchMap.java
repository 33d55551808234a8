/*
 * Maps each DescriptionType ordinal to a case number, HTML 1, PLAIN 2, MARKDOWN 3, WEBVIEW 4, URL
 * 5, leaving any other constant at 0 so a switch falls to its default.
 */
package app.loyalty.tiers;

import com.dorravex.model.vlayout.DescriptionType;

public abstract class DescriptionTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$vlayout$DescriptionType;

    static {
        int[] iArr = new int[DescriptionType.values().length];
        // A NoSuchFieldError for one constant is swallowed so the remaining entries still fill in.
        try {
            iArr[DescriptionType.HTML.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DescriptionType.PLAIN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DescriptionType.MARKDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DescriptionType.WEBVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DescriptionType.URL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$dorravex$model$vlayout$DescriptionType = iArr;
    }
}
