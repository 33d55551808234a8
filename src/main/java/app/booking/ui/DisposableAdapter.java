/*
 * Dispose handle that undoes a listener registration when a disposable effect leaves composition,
 * choosing the undo step by kind.
 */
package app.booking.ui;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableAdapter implements DisposableEffectResult {
    public final int kind;
    public final Object listener;
    public final Object owner;

    public final void dispose() {
        Object target = this.listener;
        Object host = this.owner;
        switch (this.kind) {
            case 0:
                ((View) host).getViewTreeObserver().removeOnGlobalLayoutListener((LayoutListener) target);
                return;
            // Kinds 1 to 14 (library observers and listeners) are in
            // DisposableAdapterLibraryCopies.java.
            default:
                // Any kind but 0 throws, naming the kind in the message.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    public DisposableAdapter(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }
}
