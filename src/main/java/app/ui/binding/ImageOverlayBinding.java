/*
 * Binds a FrameLayout root and one ImageView; bind finds the bookmark image inside a given view
 * and wraps both as variant 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ImageOverlayBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final FrameLayout root;
    public final ImageView imageView;

    public ImageOverlayBinding(FrameLayout layout, ImageView view, int i) {
        variant = i;
        root = layout;
        imageView = view;
    }

    /** Binds BookmarkView's layout (view_bookmark, variant 0): its frame and the bookmark icon. */
    public static ImageOverlayBinding bind(View view) {
        ImageView image = view.findViewById(R.id.bookmark_image);
        // A missing image fails at once, and the exception message carries its resource name
        // instead of storing null.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bookmark_image));
        }
        // The passed view itself must be a FrameLayout, or this cast throws.
        return new ImageOverlayBinding((FrameLayout) view, image, 0);
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                // getRoot returns the same root for every variant.
                return root;
        }
    }
}
