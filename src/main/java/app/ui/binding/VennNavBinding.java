package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.main.bottomTab.VennBottomNavigationView;

public final class VennNavBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final ViewGroup firstGroup;
    public final View firstView;
    public final View secondView;

    /**
     * The caller picks the variant, and getRoot uses it to choose and cast the root view.
     */
    public VennNavBinding(ViewGroup group, View view, View view1, int i) {
        variant = i;
        firstGroup = group;
        firstView = view;
        secondView = view1;
    }

    /**
     * Variant 2 keeps its FrameLayout root in firstGroup.
     */
    public VennNavBinding(FrameLayout firstGroup, TextView secondView, FrameLayout firstView) {
        variant = 2;
        this.firstGroup = firstGroup;
        this.secondView = secondView;
        this.firstView = firstView;
    }

    /**
     * Variant 1 keeps its root in firstView, not firstGroup, so getRoot reads a different field
     * for it.
     */
    public VennNavBinding(ConstraintLayout firstView, FrameLayout firstGroup, VennBottomNavigationView secondView) {
        variant = 1;
        this.firstView = firstView;
        this.firstGroup = firstGroup;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        // Each case casts to its layout's root type, so a mismatched view throws
        // ClassCastException; values outside 0 to 3 expect a ConstraintLayout in firstGroup.
        switch (variant) {
            case 0:
                return (FrameLayout) firstGroup;
            case 1:
                return (ConstraintLayout) firstView;
            case 2:
                return (FrameLayout) firstGroup;
            case 3:
                return (FrameLayout) firstGroup;
            default:
                return (ConstraintLayout) firstGroup;
        }
    }
}
