/*
 * Callback pair for a time dialog: the selected hour and minute, or a cancel.
 */
package app.picker;

public interface TimeSelectionListener {
    void onTimeSelected(int hour, int minute);
    void onTimeDialogCancelled();
}
