/*
 * Builds at class load a switch table indexed by ButtonCarouselCollectionStyle ordinal:
 * BRAND_IMAGE maps to 1 and every other style to 0.
 */
package app.smartsearch.ui;

import com.dorravex.model.config.ButtonCarouselCollectionStyle;

public abstract class ButtonCarouselStyleMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle;

    static {
        int[] is = new int[ButtonCarouselCollectionStyle.values().length];
        // If BRAND_IMAGE is absent at run time, the NoSuchFieldError is swallowed and the table
        // stays all zeros.
        try {
            is[ButtonCarouselCollectionStyle.BRAND_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle = is;
    }
}
