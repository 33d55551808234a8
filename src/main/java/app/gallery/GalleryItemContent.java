/*
 * Compose content for one gallery page, invoked with the page index, the composer and the changed
 * flags. A product with a non-empty media list shows the indexed media as a clickable image or a
 * video player, chosen by its media type. Otherwise the indexed image config is shown as a fitted
 * image. Image taps go through a remembered GalleryItemClick that reports the page to
 * onMediaClick, and each branch opens its own replace group so the two layouts never share
 * remembered slots.
 */
package app.gallery;

import app.account.AccountStateHolder;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.support2.ColorUtils2;
import com.dorravex.model.api.product.MediaType;
import com.dorravex.model.api.product.ShopifyMedia;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.ImageConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.vlayout.VGallery;
import com.dorravex.model.vlayout.VVideoPlayer;
import app.image2.ImageKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.compose.modifiers.ClickHandlerKt;
import app.ui3.BasketCheckoutBar;

public final class GalleryItemContent implements Function3 {
    public final ProductState product;
    public final List imageConfigs;
    public final Function4 onMediaClick;
    public final VGallery gallery;
    public final ModuleConfig moduleConfig;
    public final AccountStateHolder imageLoader;
    public final Function1 onVideoClick;

    public GalleryItemContent(ProductState product, List imageConfigs, Function4 onMediaClick, VGallery gallery, ModuleConfig moduleConfig, AccountStateHolder imageLoader, Function1 onVideoClick) {
        this.product = product;
        this.imageConfigs = imageConfigs;
        this.onMediaClick = onMediaClick;
        this.gallery = gallery;
        this.moduleConfig = moduleConfig;
        this.imageLoader = imageLoader;
        this.onVideoClick = onVideoClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is the page index and the third is the caller's changed bitmask,
        // whose low bits describe that index.
        int intValue = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // When neither 2 nor 4 is set, nothing is known about the index, so it is compared with
        // the last composition: 4 if it changed, 2 if not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // A masked value of 18 means the index is reported unchanged and bit 0 is clear. Flags 18
        // may skip, while 19 or 20 always render.
        if ((intValue2 & 19) == 18) {
            Composer impl = composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Object empty = Composer.Companion.getEmpty();
        List<ShopifyMedia> productMedia;
        // The media list is read again inside the branch and null-checked a second time, and an
        // absent or empty list falls through to the image-config layout.
        if (this.product != null && (productMedia = this.product.getMediaList()) != null && !productMedia.isEmpty()) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-309698952);
            List<ShopifyMedia> mediaItems = this.product.getMediaList();
            if (mediaItems != null) {
                // The index must lie inside the media list, or get throws
                // IndexOutOfBoundsException.
                MediaType type = mediaItems.get(intValue).getType();
                if (type == MediaType.IMAGE) {
                    composerImpl.startReplaceGroup(-1440871583);
                    String src = mediaItems.get(intValue).getSrc();
                    Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    composerImpl.startReplaceGroup(-1224400529);
                    // The click lambda is rebuilt only when the callback, product, media list,
                    // gallery or index changes. The check (flags & 14) == 4 is the index-changed
                    // case, for example flags 4 or 20.
                    boolean changed = composerImpl.changed(this.onMediaClick) | composerImpl.changedInstance(this.product) | ((intValue2 & 14) == 4) | composerImpl.changedInstance(mediaItems) | composerImpl.changedInstance(this.gallery);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The empty marker covers the first composition, when no value has been stored
                    // yet.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new GalleryItemClick(this.onMediaClick, this.product, intValue, mediaItems, this.gallery);
                        composerImpl.updateRememberedValue((Object) rememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    Modifier modifier = ClickHandlerKt.clickHandler(fillElement, (Function0) rememberedValue);
                    String aspectOverride = this.gallery.getAspectOverride();
                    // An aspect override becomes a content scale, else null. Mask 4028 leaves bit
                    // 6 clear because that scale is passed, while bits 2 to 5 and 7 to 11 take
                    // defaults.
                    ImageKt.ThemedImage(modifier, src, null, null, false, false, aspectOverride != null ? BasketCheckoutBar.toContentScale(aspectOverride) : null, null, false, null, null, null, composerImpl, 0, 0, 4028);
                    composerImpl.endReplaceGroup();
                } else if (type == MediaType.VIDEO) {
                    composerImpl.startReplaceGroup(-1439949240);
                    String src2 = mediaItems.get(intValue).getSrc();
                    VVideoPlayer video = this.gallery.getVideo();
                    LinkConfig config = video != null ? video.getLink() : null;
                    VVideoPlayer video2 = this.gallery.getVideo();
                    Boolean pausable = video2 != null ? video2.getPausable() : null;
                    // Missing settings fall back to not pausable, muted and looping. Mute and loop
                    // default to true only when the whole video config is absent.
                    boolean booleanValue = pausable != null ? pausable.booleanValue() : false;
                    VVideoPlayer video3 = this.gallery.getVideo();
                    boolean mute = video3 != null ? video3.getMute() : true;
                    VVideoPlayer video4 = this.gallery.getVideo();
                    ColorUtils2.VideoPlayer(null, src2, video4 != null ? video4.getShouldLoop() : true, mute, false, this.imageLoader, booleanValue, config, null, this.onVideoClick, null, composerImpl, 0, 0, 1297);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1616141519);
                    composerImpl.endReplaceGroup();
                }
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.endReplaceGroup();
        } else {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-307827761);
            String url = null;
            // A null config list and a null entry both leave the url null, so ThemedImage receives
            // no url.
            ImageConfig config = (this.imageConfigs == null || (config = (ImageConfig) this.imageConfigs.get(intValue)) == null) ? null : config;
            if (config != null) {
                url = config.getUrl();
            }
            String str = url;
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            composerImpl.startReplaceGroup(-1224400529);
            boolean changed = composerImpl.changedInstance(this.product) | composerImpl.changed(this.onMediaClick) | ((intValue2 & 14) == 4) | composerImpl.changedInstance(this.imageConfigs) | composerImpl.changedInstance(this.gallery);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                // The product-first constructor builds kind 1, which skips the callback when the
                // product is null.
                rememberedValue2 = new GalleryItemClick(this.product, this.onMediaClick, intValue, this.imageConfigs, this.gallery);
                composerImpl.updateRememberedValue((Object) rememberedValue2);
            }
            composerImpl.endReplaceGroup();
            Modifier modifier2 = ClickHandlerKt.clickHandler(fillElement, (Function0) rememberedValue2);
            Double heightMultiplier = this.moduleConfig.getHeightMultiplier();
            // Uses FIT scaling and the module's height multiplier narrowed to float (1.5 becomes
            // 1.5f), or null when unset, with the empty border style.
            ImageTheme theme = new ImageTheme(ImageTheme.Scale.FIT, null, null, null, heightMultiplier != null ? Float.valueOf((float) heightMultiplier.doubleValue()) : null, null, com.dorravex.model.theme.base.BorderStyle.Companion.getEmpty(), null, null, null);
            String aspectOverride2 = this.gallery.getAspectOverride();
            // Mask 4020 differs from 4028 above only in bit 3, value 8, because this call passes a
            // theme.
            ImageKt.ThemedImage(modifier2, str, null, theme, false, false, aspectOverride2 != null ? BasketCheckoutBar.toContentScale(aspectOverride2) : null, null, false, null, null, null, composerImpl, 0, 0, 4020);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
