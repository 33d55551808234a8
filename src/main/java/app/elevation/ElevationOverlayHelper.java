/*
 * Tints surface-coloured backgrounds by elevation. The constructor reads the overlay switch,
 * overlay colour, accent colour, surface colour and screen density from the theme once;
 * applyElevationOverlay then changes only colours equal to the surface colour, blending in the
 * overlay colour by an amount that grows with elevation.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.ColorUtils;

public final class ElevationOverlayHelper {

    public final float density;

    public final int overlayTint;

    /**
     * Holds the theme's elevationOverlayColor, the colour layered over the surface, not the
     * surface colour itself.
     */
    public final int surfaceColor;

    public final int surfaceColorRef;

    public final boolean enabled;

    public ElevationOverlayHelper(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.overlayTint = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColorRef = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int applyElevationOverlay(float elevation, int color) {
        // Alpha is forced to 255 before comparing, so a translucent surface colour still matches.
        if (!this.enabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColorRef) {
            return color;
        }
        float min = 0.0f;
        float overlayDensity = this.density;
        if (!(overlayDensity <= 0.0f) && !(elevation <= 0.0f)) {
            // Overlay strength grows logarithmically with elevation, capped at 1.
            float fraction = (((((float) Math.log1p(elevation / overlayDensity)) * 4.5f) + 2.0f) / 100.0f);
            min = Math.min(fraction, 1.0f);
        }
        int alpha = Color.alpha(color);
        int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.surfaceColor, min);
        if (min > 0.0f) {
            int tint = this.overlayTint;
            if (tint != 0) {
                blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(tint, OVERLAY_ALPHA), blended);
            }
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    /**
     * Rounds to 5 on the 0 to 255 alpha scale.
     */
    public static final int OVERLAY_ALPHA = (int) Math.round(5.1000000000000005d);
}
