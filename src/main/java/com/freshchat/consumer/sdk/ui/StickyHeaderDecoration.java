/*
 * Draws a sticky section header over the top of a RecyclerView. On each draw pass it asks
 * StickyHeaderAdapter for the header of the first child, then inflates, binds and measures a new
 * header view. The header is drawn at the top, or pushed up when the next header reaches its
 * bottom edge. measureHeader stores the height that findChildBelowHeader reads, so it must run
 * first.
 */
package com.freshchat.consumer.sdk.ui;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private final StickyHeaderAdapter headerAdapter;

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            // -1 is NO_POSITION: the first child has no adapter position, so nothing is drawn.
            if (childAdapterPosition != -1) {
                int headerPositionForItem = this.headerAdapter.findHeaderPosition(childAdapterPosition);
                View headerView = createHeaderView(headerPositionForItem, recyclerView);
                measureHeader(recyclerView, headerView);
                View childBelowHeader = findChildBelowHeader(recyclerView, headerView.getBottom(), headerPositionForItem);
                // The header is pushed only when the child under its bottom edge is itself a
                // header.
                if (childBelowHeader == null || !this.headerAdapter.isHeader(recyclerView.getChildAdapterPosition(childBelowHeader))) {
                    drawHeader(canvas, headerView);
                } else {
                    drawPushedHeader(canvas, headerView, childBelowHeader);
                }
            }
        }
    }

    private View createHeaderView(int i, RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(this.headerAdapter.getHeaderLayoutId(i), (ViewGroup) recyclerView, false);
        this.headerAdapter.bindHeader(headerView, i);
        return headerView;
    }

    private void drawHeader(Canvas canvas, View view) {
        canvas.save();
        canvas.translate(0.0f, 0.0f);
        view.draw(canvas);
        canvas.restore();
    }

    // Draws the header shifted up so that the next header pushes it out
    private void drawPushedHeader(Canvas canvas, View view, View view2) {
        canvas.save();
        // E.g. a next header with its top at 30 and a header 60 tall give a shift of -30, so the
        // header's lower half stays visible.
        canvas.translate(0.0f, view2.getTop() - view.getHeight());
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the first child that spans y = i, the header's bottom. A header child whose index
     * differs from i2 and whose top is above 0 gets headerHeight minus its own height added to its
     * bottom: headerHeight 60, height 40, top 10 and bottom 50 give 70, which spans i = 60.
     */
    private View findChildBelowHeader(RecyclerView recyclerView, int i, int i2) {
        for (int i3 = 0; i3 < recyclerView.getChildCount(); i3++) {
            View childAt = recyclerView.getChildAt(i3);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            int height = i2 != i3 && this.headerAdapter.isHeader(childAdapterPosition) ? this.headerHeight - childAt.getHeight() : 0;
            int bottom = childAt.getTop() > 0 ? height + childAt.getBottom() : childAt.getBottom();
            if (bottom > i && childAt.getTop() <= i) {
                return childAt;
            }
        }
        return null;
    }

    private void measureHeader(ViewGroup viewGroup, View view) {
        // Width is EXACTLY the list's width less its padding, as the header's params allow, and
        // height is UNSPECIFIED, so the header takes its own height. It is laid out at 0,0 because
        // it is drawn directly.
        view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(viewGroup.getWidth(), 1073741824), viewGroup.getPaddingLeft() + viewGroup.getPaddingRight(), view.getLayoutParams().width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(viewGroup.getHeight(), 0), viewGroup.getPaddingTop() + viewGroup.getPaddingBottom(), view.getLayoutParams().height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        this.headerHeight = view.getMeasuredHeight();
    }

    public StickyHeaderDecoration(StickyHeaderAdapter stickyHeaderAdapter) {
        this.headerAdapter = stickyHeaderAdapter;
    }
}
