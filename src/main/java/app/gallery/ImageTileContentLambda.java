/*
 * Holds every argument of one CountrySettingsItem.ImageTile call and replays them when Compose
 * restarts that group, so the tile can recompose on its own.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ButtonShape;
import runtime.ComposerUtils;
import settings.CountrySettingsItem;
import state.GalleryState;

/** Restart lambda that recomposes CountrySettingsItem.ImageTile with the captured arguments. */
public final class ImageTileContentLambda implements Function2 {
    public final long backgroundColor;
    public final int changedFlags;
    public final int defaultMask;
    public final Float fallbackValue;
    public final float height;
    public final Modifier modifier;
    public final float padding;
    public final ButtonShape shape;
    public final GalleryState style;
    public final float width;
    public final long textColor;

    /**
     * The parameters arrive in the order ImageTile takes them, and the last two are the caller's
     * changed flags and default mask.
     */
    public ImageTileContentLambda(Modifier modifier, GalleryState stateFlow, long j2, long j3, float f2, float f3, float f4, ButtonShape buttonShape, Float f5, int i2, int i3) {
        this.modifier = modifier;
        this.style = stateFlow;
        this.backgroundColor = j2;
        this.textColor = j3;
        this.width = f2;
        this.height = f3;
        this.padding = f4;
        this.shape = buttonShape;
        this.fallbackValue = f5;
        this.changedFlags = i2;
        this.defaultMask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags get bit 0 set before ComposerUtils.updateChangedFlags, so 6 becomes 7.
        // The default mask passes through unchanged, so defaulted parameters stay defaulted, and
        // the flags Compose supplies on restart are read and dropped.
        CountrySettingsItem.ImageTile(this.modifier, this.style, this.backgroundColor, this.textColor, this.width, this.height, this.padding, this.shape, this.fallbackValue, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
