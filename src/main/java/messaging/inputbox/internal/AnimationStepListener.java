/*
 * Transition listener whose kind code picks what runs when a transition ends; kind 0 completes a
 * hide that ConnectionStatusController deferred while its slide-in transition was still running.
 */
package messaging.inputbox.internal;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class AnimationStepListener extends TransitionListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationStepListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTransitionEnd(Transition y_2Var) {
        switch (this.kind) {
            case 0:
                ConnectionStatusController connectionStatusController = (ConnectionStatusController) this.target;
                connectionStatusController.hide();
                // Detaching itself keeps the deferred hide to one run; left attached, every later
                // show transition's end would hide the container again.
                connectionStatusController.transition.removeListener(this);
                return;
            // TransitionSet's own step to the next transition (runAnimators), moved to
            // AnimationStepListenerLibraryCopies.java; nothing in the project builds it.
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
