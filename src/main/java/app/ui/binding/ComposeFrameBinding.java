/*
 * Binds a root view group and one child group. The variant decides how getRoot casts the root: 0
 * expects a ComposeView, and any other value expects a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeFrameBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final ViewGroup root;
    public final ViewGroup childGroup;

    public ComposeFrameBinding(ViewGroup group, ViewGroup group1, int i) {
        variant = i;
        root = group;
        childGroup = group1;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                // A root of any other type makes this cast throw ClassCastException.
                return (ComposeView) root;
            default:
                return (FrameLayout) root;
        }
    }
}
