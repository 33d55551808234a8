package app.ui.textfield;

import k0.J2_2;

/**
 * Counts a time as reached once it is at or before the current wall-clock time.
 */
public final class TimeoutCheck implements J2_2 {
    @Override
    public final boolean a(long timeMillis) {
        return timeMillis <= System.currentTimeMillis();
    }
}
