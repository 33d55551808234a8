/*
 * Animator listener that sets one view's visibility around an animation, in one of two modes
 * picked by the constructor. In mode 0, hideOnEnd is fixed: when it is true the view turns VISIBLE
 * at start; when it is false the view turns INVISIBLE at end. In mode 1 the flag marks a cancel:
 * an animation that ends uncancelled leaves the view INVISIBLE, a cancelled one leaves it
 * untouched, and the flag is reset for the next run.
 */
package ui.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewFadeAnimatorListener extends AnimatorListenerAdapter {

    /**
     * 0 for the two-argument constructor, 1 for the one-argument one.
     */
    public final int mode;
    public boolean hideOnEnd;

    public final View view;

    public ViewFadeAnimatorListener(View view, boolean hideOnEnd) {
        this.mode = 0;
        this.hideOnEnd = hideOnEnd;
        this.view = view;
    }

    /**
     * hideOnEnd starts false here.
     */
    public ViewFadeAnimatorListener(View view) {
        this.mode = 1;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationCancel(animator);
                // Records the cancel so that the following onAnimationEnd leaves the view's
                // visibility alone.
                this.hideOnEnd = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode){
            case 0:
                // In mode 0 cancelling changes nothing, so with hideOnEnd false even a cancelled
                // animation leaves the view INVISIBLE.
                if (!this.hideOnEnd) {
                    this.view.setVisibility(4);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                if (!this.hideOnEnd) {
                    this.view.setVisibility(4);
                }
                // Reset so a reused listener starts the next run uncancelled. For example, cancel
                // then end leaves the view as it was and the flag false again.
                this.hideOnEnd = false;
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                if (this.hideOnEnd) {
                    this.view.setVisibility(0);
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
