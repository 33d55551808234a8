// Stands in for the Zendesk messaging SDK's update listener of the connection status bar's hide
// animation (the SDK is not served): the bar's top margin follows the animated value.
package messaging.inputbox.internal;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class CustomerPayload implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.MarginLayoutParams params;
    private final View bar;

    public CustomerPayload(ViewGroup.MarginLayoutParams params, View bar) {
        this.params = params;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.topMargin = (Integer) animation.getAnimatedValue();
        bar.setLayoutParams(params);
    }
}
