/*
 * Maps each FontType constant's ordinal to a case number from 1 to 10 for switches over that enum,
 * numbered in source order from Regular to SecondaryRegular. A slot whose constant is missing at
 * run time stays 0 and so reaches a switch's default branch, because each write catches
 * NoSuchFieldError.
 */
package app.startup2;

import com.dorravex.model.config.FontType;

public abstract class FontTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$FontType;

    static {
        int[] iArr = new int[FontType.values().length];
        try {
            // Example: Regular maps to 1 and SecondaryBold to 6, whatever ordinals those constants
            // actually have.
            iArr[FontType.Regular.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FontType.Bold.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[FontType.Italic.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[FontType.Medium.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[FontType.Light.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[FontType.SecondaryBold.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[FontType.SecondaryItalic.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[FontType.SecondaryLight.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[FontType.SecondaryMedium.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[FontType.SecondaryRegular.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$com$dorravex$model$config$FontType = iArr;
    }
}
