/*
 * Click action for one gallery page that passes the product id, page position, page list wrapped
 * in GalleryMediaList and the gallery's focused style to a four-argument callback.
 */
package app.gallery;

import com.dorravex.model.shared.GalleryMediaList;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.vlayout.VGallery;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/** Zero-arg lambda that dispatches the tapped gallery item to its click handler — kind 0 for product media, kind 1 for image configs. */
public final class GalleryItemClick implements Function0 {
    public final int kind;
    public final ProductState product;
    public final Function4 onMediaClick;
    public final int position;
    public final List mediaList;
    public final VGallery gallery;

    /**
     * The callback-first parameter order selects kind 0, and the product-first constructor selects
     * kind 1, so argument order alone picks the branch.
     */
    public GalleryItemClick(Function4 onMediaClick, ProductState product, int position, List mediaList, VGallery gallery) {
        this.kind = 0;
        this.onMediaClick = onMediaClick;
        this.product = product;
        this.position = position;
        this.mediaList = mediaList;
        this.gallery = gallery;
    }

    public GalleryItemClick(ProductState product, Function4 onMediaClick, int position, List mediaList, VGallery gallery) {
        this.kind = 1;
        this.product = product;
        this.onMediaClick = onMediaClick;
        this.position = position;
        this.mediaList = mediaList;
        this.gallery = gallery;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 puts the list in the second slot of GalleryMediaList and reads the
                // product id without a null check.
                this.onMediaClick.invoke(this.product.getId(), Integer.valueOf(this.position), new GalleryMediaList(null, this.mediaList), this.gallery.getFocusedStyle());
                return Unit.INSTANCE;
            default:
                ProductState productState = this.product;
                // Kind 1 puts the list in the first slot and skips the callback when no product is
                // set, still returning Unit.
                if (productState != null) {
                    this.onMediaClick.invoke(productState.getId(), Integer.valueOf(this.position), new GalleryMediaList(this.mediaList, null), this.gallery.getFocusedStyle());
                }
                return Unit.INSTANCE;
        }
    }
}
