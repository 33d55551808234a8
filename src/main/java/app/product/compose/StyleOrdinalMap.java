/*
 * Builds a table, indexed by VennStyles ordinal, that gives twenty listed styles the fixed numbers
 * 1 to 20 in the order written. For example, Bayes always maps to 2 whatever its position in the
 * enum. The table is filled once in the static initializer and shared through a public static
 * array.
 */
package app.product.compose;

import com.dorravex.model.theme.VennStyles;

public abstract class StyleOrdinalMap {
    /**
     * The length equals VennStyles.values().length, so every ordinal is a valid index; a style not
     * listed below reads 0.
     */
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] iArr = new int[VennStyles.values().length];
        // Each assignment is guarded separately, so a constant absent from VennStyles at run time
        // raises NoSuchFieldError for that entry only. Its slot stays 0 and the rest are still
        // filled.
        try {
            iArr[VennStyles.Lagrange.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Bayes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Laplace.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Cardano.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Fibonacci.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Lovelace.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Tao.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Fourier.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Hypatia.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Archimedes.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Euler.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Pythagoras.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Gauss.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Markov.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Turing.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Newton.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Einstein.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Copernicus.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Germain.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.SuperCell.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all entries are written.
        $SwitchMap$com$dorravex$model$theme$VennStyles = iArr;
    }
}
