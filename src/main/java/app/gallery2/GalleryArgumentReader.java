/*
 * Reads one value from the fragment's argument bundle, picked by kind: 0 gives the media list, 1
 * gives the focus style, and any other kind gives the start position. Each case falls back instead
 * of failing a cast. A missing bundle, a missing key or a value of the wrong type gives null for
 * the list and style, or 0 for the position.
 */
package app.gallery2;

import android.os.BaseBundle;

import com.dorravex.model.shared.GalleryMediaList;
import com.dorravex.model.vlayout.GalleryFocusStyle;

import kotlin.jvm.functions.Function0;

public final class GalleryArgumentReader implements Function0 {
    public final GalleryFragment fragment;
    /**
     * Fixed at construction. Every invoke call reads the same argument.
     */
    public final int kind;

    public GalleryArgumentReader(GalleryFragment galleryFragment, int kind) {
        this.kind = kind;
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                BaseBundle bundle = this.fragment.getArguments();
                Object obj = bundle != null ? bundle.get("GALLERY_IMAGES") : null;
                // The empty branch keeps obj as it is. Any other type, including null from a
                // missing key or missing bundle, becomes null.
                if (obj instanceof GalleryMediaList) {
                } else {
                    obj = null;
                }
                return obj;
            }
            case 1: {
                BaseBundle bundle = this.fragment.getArguments();
                Object obj = bundle != null ? bundle.get("GALLERY_FOCUS_STYLE") : null;
                if (obj instanceof GalleryFocusStyle) {
                } else {
                    obj = null;
                }
                return obj;
            }
            default: {
                BaseBundle fragmentArguments = this.fragment.getArguments();
                Object obj = fragmentArguments != null ? fragmentArguments.get("GALLERY_IMAGE_POSITION") : null;
                // A missing or non-Integer position falls back to 0. For example, a fragment with
                // no arguments at all opens at the first item.
                if (!(obj instanceof Integer)) {
                    obj = 0;
                }
                if (obj == null) {
                    throw new IllegalArgumentException("GALLERY_IMAGE_POSITION".toString());
                }
                return obj;
            }
        }
    }
}
