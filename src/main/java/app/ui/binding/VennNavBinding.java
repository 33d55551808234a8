package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.main.bottomTab.VennBottomNavigationView;

public final class VennNavBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final ViewGroup rootGroup;
    public final View contentView;
    public final View footerView;
    /** MainActivity's progress view over the screens (variant 1 only). */
    public View loader;

    /**
     * The caller picks the variant, and getRoot uses it to choose and cast the root view.
     */
    public VennNavBinding(ViewGroup group, View view, View view1, int i) {
        variant = i;
        rootGroup = group;
        contentView = view;
        footerView = view1;
    }

    /**
     * Variant 2 keeps its FrameLayout root in rootGroup.
     */
    public VennNavBinding(FrameLayout rootGroup, TextView footerView, FrameLayout contentView) {
        variant = 2;
        this.rootGroup = rootGroup;
        this.footerView = footerView;
        this.contentView = contentView;
    }

    /**
     * Variant 1 keeps its root in contentView, not rootGroup, so getRoot reads a different field
     * for it.
     */
    public VennNavBinding(ConstraintLayout contentView, FrameLayout rootGroup, VennBottomNavigationView footerView) {
        variant = 1;
        this.contentView = contentView;
        this.rootGroup = rootGroup;
        this.footerView = footerView;
    }

    /** Inflates MainActivity's layout (variant 1): the fragment container above the tab bar. */
    public static VennNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        VennNavBinding binding = new VennNavBinding(layout, (FrameLayout) layout.findViewById(R.id.container_root),
                (VennBottomNavigationView) layout.findViewById(R.id.bottom_nav));
        binding.loader = layout.findViewById(R.id.loader);
        return binding;
    }

    /** MainActivity's tab bar (variant 1's footer). */
    public final VennBottomNavigationView getBottomNav() {
        return (VennBottomNavigationView) footerView;
    }

    @Override
    public final View getRoot() {
        // Each case casts to its layout's root type, so a mismatched view throws
        // ClassCastException; values outside 0 to 3 expect a ConstraintLayout in rootGroup.
        switch (variant) {
            case 0:
                return (FrameLayout) rootGroup;
            case 1:
                return (ConstraintLayout) contentView;
            case 2:
                return (FrameLayout) rootGroup;
            case 3:
                return (FrameLayout) rootGroup;
            default:
                return (ConstraintLayout) rootGroup;
        }
    }
}
