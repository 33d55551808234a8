/*
 * Restores the layout once the status bar's hide animation finishes, and marks the controller's
 * visibilityState as that animation starts and ends.
 */
package messaging.inputbox.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxAnimatorListener extends AnimatorListenerAdapter {
    public final ConnectionStatusController controller;
    public final View hiddenView;
    public final InputBox inputBox;
    public final int initialPaddingBottom;
    public final int initialTopMargin;
    public final ViewGroup.MarginLayoutParams params;
    public final RecyclerView recyclerView;

    public InputBoxAnimatorListener(ConnectionStatusController connectionStatusController, ViewGroup.MarginLayoutParams marginLayoutParams, RecyclerView recyclerView, View view, InputBox inputBox) {
        this.controller = connectionStatusController;
        this.params = marginLayoutParams;
        this.recyclerView = recyclerView;
        this.hiddenView = view;
        this.inputBox = inputBox;
        this.initialTopMargin = marginLayoutParams.topMargin;
        // Both start values are read when the controller's constructor builds this listener,
        // before any animation has run.
        this.initialPaddingBottom = recyclerView.getPaddingBottom();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NonNull Animator animator) {
        // The animator moved the top margin off by the bar's height; putting the captured value
        // back lets the next show start from the same place.
        this.params.topMargin = this.initialTopMargin;
        View view = this.hiddenView;
        view.setLayoutParams(this.params);
        view.setVisibility(8);
        RecyclerView recyclerView = this.recyclerView;
        // Bottom padding becomes the input box height plus the original bottom padding, for
        // example 56 + 8 = 64 pixels.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), this.inputBox.getHeight() + this.initialPaddingBottom);
        this.controller.visibilityState = 4;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NonNull Animator animator) {
        // A value of 3 lets ConnectionStatusController.hide see a hide already underway and not
        // start the animator a second time.
        this.controller.visibilityState = 3;
    }
}
