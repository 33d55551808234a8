/*
 * Replays one ChatWindowHolder.VideoGallery call with its saved modifier, autoplay flag, state,
 * product, gallery, click callback and player content when Compose restarts that group.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import chat.ChatWindowHolder;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.vlayout.VGallery;
import drawing.ComposableContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import state.GalleryState;

/** Restart lambda that recomposes ChatWindowHolder.VideoGallery with the captured arguments. */
public final class VideoGalleryContentLambda implements Function2 {
    public final boolean autoPlay;
    public final int changedFlags;
    public final VGallery gallery;
    public final Function1 onVideoClick;
    public final ComposableContent playerStyle;
    public final ProductState product;
    public final Modifier modifier;
    public final GalleryState style;

    /**
     * The arguments are stored in the order VideoGallery takes them. The final int is the caller's
     * changed flags, and there is no default mask.
     */
    public VideoGalleryContentLambda(Modifier modifier, boolean autoPlay, GalleryState stateFlow, ProductState product, VGallery gallery, Function1 onVideoClick, ComposableContent composableContent, int i2) {
        this.modifier = modifier;
        this.autoPlay = autoPlay;
        this.style = stateFlow;
        this.product = product;
        this.gallery = gallery;
        this.onVideoClick = onVideoClick;
        this.playerStyle = composableContent;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags get bit 0 set before ComposerUtils.updateChangedFlags, so 2 becomes 3,
        // and the other arguments go through as captured. The restart flags from the composer are
        // read and dropped.
        ChatWindowHolder.VideoGallery(this.modifier, this.autoPlay, this.style, this.product, this.gallery, this.onVideoClick, this.playerStyle, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
