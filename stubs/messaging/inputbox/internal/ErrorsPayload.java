// Stands in for the Zendesk messaging SDK's update listener of the connection status bar's hide
// animation (the SDK is not served): the message list's top padding follows the animated value.
package messaging.inputbox.internal;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ErrorsPayload implements ValueAnimator.AnimatorUpdateListener {
    private final RecyclerView recycler;
    private final ValueAnimator animator;

    public ErrorsPayload(RecyclerView recycler, ValueAnimator animator) {
        this.recycler = recycler;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        recycler.setPadding(recycler.getPaddingLeft(), (Integer) animator.getAnimatedValue(), recycler.getPaddingRight(), recycler.getPaddingBottom());
    }
}
