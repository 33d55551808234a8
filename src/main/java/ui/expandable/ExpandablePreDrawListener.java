package ui.expandable;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Material's ExpandableBehavior pre-draw listener: library code, kept in
 * ExpandablePreDrawListenerLibraryCopies.java (out of the build). Nothing in the app builds this
 * class.
 */
public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object behavior;
    public final int expandedComponentId;
    public final Object expandableView;
    public final View anchor;

    public ExpandablePreDrawListener(Object behavior, View anchor, int expandedComponentId, Object expandableView) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expandedComponentId = expandedComponentId;
        this.expandableView = expandableView;
    }

    @Override
    public final boolean onPreDraw() {
        throw new IllegalArgumentException("ExpandableBehavior");
    }
}
