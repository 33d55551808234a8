/*
 * Replays one CountrySettingsItem.ProductTile call with its saved arguments when Compose restarts
 * that group.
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

/** Restart lambda that recomposes CountrySettingsItem.ProductTile with the captured arguments. */
public final class ProductTileContentLambda implements Function2 {
    public final long backgroundColor;
    public final int changedFlags;
    public final float height;
    public final Modifier modifier;
    public final float padding;
    public final ButtonShape shape;
    public final GalleryState style;
    public final float width;
    public final long textColor;

    /**
     * Unlike the image tile, the style comes before the modifier and there is no default mask, so
     * every parameter is passed on each replay.
     */
    public ProductTileContentLambda(GalleryState stateFlow, Modifier modifier, long j2, long j3, float f2, float f3, float f4, ButtonShape buttonShape, int i2) {
        this.style = stateFlow;
        this.modifier = modifier;
        this.backgroundColor = j2;
        this.textColor = j3;
        this.width = f2;
        this.height = f3;
        this.padding = f4;
        this.shape = buttonShape;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags get bit 0 set before ComposerUtils.updateChangedFlags, so 0 becomes 1,
        // and the restart flags passed in are ignored.
        CountrySettingsItem.ProductTile(this.style, this.modifier, this.backgroundColor, this.textColor, this.width, this.height, this.padding, this.shape, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
