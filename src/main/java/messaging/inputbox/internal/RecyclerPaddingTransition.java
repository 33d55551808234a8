/*
 * Transition listener for the status bar's slide-in. It writes visibilityState 1 when the
 * transition starts and 2 when it ends, and on end it moves the RecyclerView's content below the
 * bar and sets its bottom padding.
 */
package messaging.inputbox.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import zendesk.classic.messaging.ui.InputBox;

public final class RecyclerPaddingTransition extends TransitionListenerAdapter {
    public final ConnectionStatusController controller;
    public final InputBox inputBox;
    public final int initialPaddingTop;
    public final RecyclerView recyclerView;
    public final View topView;

    public RecyclerPaddingTransition(ConnectionStatusController connectionStatusController, RecyclerView recyclerView, View view, InputBox inputBox) {
        this.controller = connectionStatusController;
        this.recyclerView = recyclerView;
        this.topView = view;
        this.inputBox = inputBox;
        this.initialPaddingTop = recyclerView.getPaddingTop();
    }

    @Override
    public final void onTransitionEnd(@NonNull Transition y_2Var) {
        RecyclerView recyclerView = this.recyclerView;
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingTop = recyclerView.getPaddingTop();
        // Top padding grows by the bar's height on top of its current value. Bottom padding
        // becomes the larger of the input box height and the empty space under the content: a
        // height of 1000, scroll range of 600 and first top padding of 20 give 380, which beats a
        // 56-pixel input box.
        recyclerView.setPadding(paddingLeft, this.topView.getHeight() + paddingTop, recyclerView.getPaddingRight(), Math.max(this.inputBox.getHeight(), (recyclerView.getHeight() - recyclerView.computeVerticalScrollRange()) - this.initialPaddingTop));
        this.controller.visibilityState = 2;
    }

    @Override
    public final void onTransitionStart(@NonNull Transition y_2Var) {
        this.controller.visibilityState = 1;
    }
}
