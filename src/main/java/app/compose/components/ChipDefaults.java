/*
 * Shared chip defaults: a composition local seeded with ContentColorDefaults.Unspecified, two
 * cached d_2 instances that differ only in the enabled flag, and three AlphaSet presets. colors()
 * turns a flag mask into a d_2 and reuses a cached instance when ActionItem.isEqual matches the
 * elevation against NaN.
 */
package app.compose.components;

import androidx.compose.material.d_2;

import graphics.ThemeDimens;
import ripple.AlphaSet;
import runtime.CompositionLocal;
import ui.units.ActionItem;

public abstract class ChipDefaults {

    public static final CompositionLocal localColors;
    public static final d_2 enabledColors;;

    public static final d_2 disabledColors;;

    public static final AlphaSet paddingLarge;;

    public static final AlphaSet paddingMedium;;

    public static final AlphaSet paddingSmall;;

    static {
        ContentColorDefaults contentColorDefaults = ContentColorDefaults.Unspecified;
        localColors = new CompositionLocal(contentColorDefaults);
        long color;
        // The assignment inside the call stores UnspecifiedColor into color, so disabledColors on
        // the next line gets the same value.
        enabledColors = new d_2(true, Float.NaN, color = ThemeDimens.UnspecifiedColor);
        disabledColors = new d_2(false, Float.NaN, color);
        paddingLarge = new AlphaSet(0.16f, 0.24f, 0.08f, 0.24f);
        paddingMedium = new AlphaSet(0.08f, 0.12f, 0.04f, 0.12f);
        paddingSmall = new AlphaSet(0.08f, 0.12f, 0.04f, 0.1f);
    }

    public static d_2 colors(int flags, boolean enabled) {
        float elevation = AnimationStep.DefaultElevation;
        // Bit 1 forces enabled and bit 2 sets elevation to NaN; for example, flags 3 yields
        // enabledColors whenever the cache check holds.
        if ((flags & 1) != 0) {
            enabled = true;
        }
        if ((flags & 2) != 0) {
            elevation = Float.NaN;
        }
        long color = ThemeDimens.UnspecifiedColor;
        if (ActionItem.isEqual(elevation, Float.NaN) && ThemeDimens.colorsEqual(color, color)) {
            if (enabled) {
                return enabledColors;
            }
            return disabledColors;
        }
        return new d_2(enabled, elevation, color);
    }
}
