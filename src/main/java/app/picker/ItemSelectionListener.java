/*
 * Callback pair for a picker dialog: the selected long value, or a cancel.
 */
package app.picker;

public interface ItemSelectionListener {
    void onItemSelected(long value);
    void onDialogCancelled();
}
