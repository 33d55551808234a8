/*
 * Callback pair for a date dialog: the selected year, month and day, or a cancel.
 */
package app.picker;

public interface DateSelectionListener {
    void onDateSelected(int year, int month, int dayOfMonth);
    void onDateDialogCancelled();
}
