package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final FrameLayout root;
    public final ImageView imageView;

    /**
     * The variant is stored as given; getRoot returns the same frame for every value.
     */
    public ImageOverlayBinding(FrameLayout layout, ImageView view, int i) {
        variant = i;
        root = layout;
        imageView = view;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
