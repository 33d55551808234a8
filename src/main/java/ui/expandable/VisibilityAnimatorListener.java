/*
 * Swaps two views around an animation, one direction per listener instance. When showing is true,
 * onAnimationStart makes hiddenView VISIBLE and shownView transparent and INVISIBLE. When showing
 * is false, onAnimationEnd makes hiddenView INVISIBLE and shownView opaque and VISIBLE. Each
 * instance acts at only one of the two callbacks.
 */
package ui.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean showing;
    public final View hiddenView;
    public final View shownView;

    public VisibilityAnimatorListener(boolean showing, View hiddenView, View shownView) {
        this.showing = showing;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Acts at start so hiddenView is on screen for the whole animation. shownView's alpha is
        // set to 0 so any later fade begins from transparent.
        if (this.showing) {
            View view = this.hiddenView;
            view.setVisibility(0);
            View view2 = this.shownView;
            view2.setAlpha(0.0f);
            view2.setVisibility(4);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Acts at end so hiddenView stays visible while the animation runs. shownView's alpha is
        // restored to 1 before it is shown.
        if (!this.showing) {
            this.hiddenView.setVisibility(4);
            View view = this.shownView;
            view.setAlpha(1.0f);
            view.setVisibility(0);
        }
    }
}
