package app.activity;

/**
 * Owner that exposes the OnBackPressedDispatcher used for back-press handling.
 */
public interface OnBackPressedOwner extends androidx.lifecycle.B_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
