/*
 * Lifecycle owner that also exposes its OnBackPressedDispatcher to callers.
 */
package app.activity;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
