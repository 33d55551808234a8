/*
 * One-shot pre-draw hook. On the anchor's next draw pass it unregisters itself. If the behavior's
 * field a still equals the id captured at construction, it calls the behavior's e() with the
 * expandable view, the anchor, a value read from the widget and false. It then cancels that draw
 * pass.
 */
package ui.expandable;

import widget.ExpandableWidget;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedComponentId;
    public final ExpandableWidget expandableView;
    public final View anchor;

    public ExpandablePreDrawListener(ExpandableBehavior behavior, View anchor, int expandedComponentId, ExpandableWidget expandableView) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expandedComponentId = expandedComponentId;
        this.expandableView = expandableView;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchor;
        // The listener is removed before anything else, so it fires at most once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.expandedComponentId) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableWidget expandableWidget = this.expandableView;
            // expandableView must be both a View and a FloatingActionButton; otherwise these casts
            // throw ClassCastException.
            expandableBehavior.e((View) expandableWidget, view, ((FloatingActionButton) expandableWidget).o.b, false);
        }
        // Returning false cancels the current drawing pass, as the OnPreDrawListener contract
        // defines.
        return false;
    }
}
