/*
 * Shows and hides a connection-status bar above a message list, sliding it in with a TransitionSet
 * and pulling it out with an AnimatorSet. Both are built once in the constructor. Their listeners
 * shift the RecyclerView padding when each one finishes and write visibilityState, which show and
 * hide read to skip or defer work while the other motion is in progress.
 */
package messaging.inputbox.internal;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.concurrent.atomic.AtomicReference;

import app.messaging.ConnectionState;
import app.reactive.DisposableRef;
import app.ui.DispatchingClickListener;
import app.util.StringJoiner;

import zendesk.classic.messaging.R;
import zendesk.classic.messaging.ui.InputBox;
import zendesk.classic.messaging.ui.MessagingView;

public final class ConnectionStatusController {
    public DisposableRef disposable;
    public final View container;
    public final AnimatorSet animatorSet;
    public final MessagingView messagingView;

    @NonNull
    public final AtomicReference<ConnectionState> connectionState;
    public final Button retryButton;
    public final TextView statusText;
    public final TransitionSet transition;
    /**
     * Starts at 4, the same value InputBoxAnimatorListener writes after the hide animation ends
     * and the container is GONE; RecyclerPaddingTransition writes 1 and 2,
     * InputBoxAnimatorListener 3 and 4.
     */
    public int visibilityState = 4;

    public ConnectionStatusController(@NonNull MessagingView messagingView, @NonNull RecyclerView recycler, @NonNull InputBox inputBox, @NonNull View container) {
        this.messagingView = messagingView;
        this.container = container;
        // Starts as DISCONNECTED; nothing in this class changes it afterwards.
        this.connectionState = new AtomicReference<>(ConnectionState.DISCONNECTED);
        TextView textView = (TextView) container.findViewById(R.id.zui_view_connection_status_title);
        this.statusText = textView;
        Button button = (Button) container.findViewById(R.id.zui_view_connection_status_retry);
        this.retryButton = button;
        int i = 5;
        container.findViewById(R.id.zui_view_connection_status_retry).setOnClickListener(new DispatchingClickListener(this, i));
        TransitionSet transition = new TransitionSet();
        transition.setOrdering(0);
        transition.addTransition(new Slide(48));
        transition.setInterpolator(new DecelerateInterpolator());
        long duration = MessagingView.C;
        transition.setDuration(duration);
        // RecyclerPaddingTransition records the recycler's top padding now, before any show has
        // added the bar's height to it.
        transition.addListener(new RecyclerPaddingTransition(this, recycler, container, inputBox));
        this.transition = transition;
        int[] mViews = new int[2];
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        int top = recycler.getPaddingTop();
        // The hide values are fixed here from the current padding and height; with top padding 40
        // and a 30-pixel bar, the padding animates from 40 down to 10.
        int bottom = recycler.getPaddingTop() - container.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(top, bottom);
        valueAnimator.addUpdateListener(new ErrorsPayload(recycler, valueAnimator));
        valueAnimator.setDuration(duration);
        int i2 = marginLayoutParams.topMargin;
        mViews[0] = i2;
        // The bar's top margin moves by the same height, for example from 0 to -30, and both
        // animators run together for the same duration, so margin and padding change in step.
        mViews[1] = i2 - container.getHeight();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        ValueAnimator ofInt = ValueAnimator.ofInt(mViews);
        ofInt.addUpdateListener(new CustomerPayload(marginLayoutParams2, container));
        ofInt.setDuration(duration);
        animatorSet.playTogether(valueAnimator, ofInt);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // InputBoxAnimatorListener captures this same params object and the current top margin, so
        // it can put the margin back after the animated shift.
        animatorSet.addListener(new InputBoxAnimatorListener(this, marginLayoutParams, recycler, container, inputBox));
    }

    public final void hide() {
        // StringJoiner.ordinal maps visibilityState to a case: 0 defers the hide, 2 or 3 returns
        // without starting the animator, and any other value starts it.
        int i = StringJoiner.ordinal(this.visibilityState);
        if (i != 0) {
            if (i != 2 && i != 3) {
                this.animatorSet.start();
            }
            return;
        }
        // The show transition is still running; hide once it has ended.
        this.transition.addListener(new AnimationStepListener(this, 0));
    }

    public final void show() {
        int i = StringJoiner.ordinal(this.visibilityState);
        if (i != 0 && i != 1) {
            View view = this.container;
            // The delayed transition must be begun before the visibility change so that it
            // captures the change and animates it; ordinals 0 and 1 skip showing.
            TransitionManager.beginDelayedTransition(this.messagingView, this.transition);
            view.setVisibility(0);
        }
    }
}
