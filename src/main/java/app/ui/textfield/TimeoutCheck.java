/*
 * Selectable-dates rule that allows only instants at or before the current clock time: the present
 * millisecond passes, and one millisecond later does not.
 */
package app.ui.textfield;

import androidx.compose.material3.SelectableDates;

public final class TimeoutCheck implements SelectableDates {
    @Override
    public final boolean isSelectableDate(long timeMillis) {
        return timeMillis <= System.currentTimeMillis();
    }
}
