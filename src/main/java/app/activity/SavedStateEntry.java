/*
 * Mutable pair of a value and a ViewModelStore, both starting null.
 */
package app.activity;

import androidx.lifecycle.ViewModelStore;

public final class SavedStateEntry {
    public Object value;
    public ViewModelStore savedState;
}
