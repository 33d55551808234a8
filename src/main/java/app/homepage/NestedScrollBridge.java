/*
 * Implements only the pre-scroll hook. Each call takes the y value from the low 32 bits of the
 * packed long, compares its sign with the stored value, stores the new y and returns 0L.
 */
package app.homepage;

import android.app.Activity;

import com.dorravex.android.main.MainActivity;

import nestedscroll.ScrollConnection;

import runtime.FloatStateImpl;
import runtime.MutableStateHolder;

/**
 * Stores the latest vertical scroll offset and tells the main activity whenever
 * the scroll direction changes sign.
 */
public final class NestedScrollBridge implements ScrollConnection {
    public final MutableStateHolder scrollState;
    public final Activity activity;

    public NestedScrollBridge(MutableStateHolder scrollState, Activity activity) {
        this.scrollState = scrollState;
        this.activity = activity;
    }

    @Override
    public final long onPreScroll(int source, long velocity) {
        MutableStateHolder scope = this.scrollState;
        // The activity is told only when the stored and new values lie on opposite sides of zero.
        // Stored 4 then y -2 notifies, stored 4 then y 3 does not, and a stored 0 notifies for any
        // nonzero y.
        if (((FloatStateImpl) scope).getFloatValue() >= 0.0f && Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) < 0.0f ||
                ((FloatStateImpl) scope).getFloatValue() <= 0.0f && Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) > 0.0f) {

            Activity current = this.activity;
            MainActivity main;
            // Hosts other than MainActivity get no notification, but the stored value is still
            // updated below.
            if (current instanceof MainActivity) {
                main = (MainActivity) current;
            } else {
                main = null;
            }
            if (main != null) {
                float y = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
                main.updateTabBarVisibility(y);
            }
        }

        float y = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
        ((FloatStateImpl) scope).setFloatValue(y);

        return 0L;
    }
}
