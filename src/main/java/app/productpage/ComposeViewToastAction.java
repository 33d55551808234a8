/*
 * Shows a short toast using one fixed string resource and the context of the held ComposeView;
 * duration 0 is Toast.LENGTH_SHORT. All four branches are identical, so every kind value,
 * including unlisted ones, produces the same toast, and invoke then returns Unit.
 */
package app.productpage;

import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeViewToastAction implements Function0 {
    public final int kind;
    public final ComposeView view;

    public ComposeViewToastAction(ComposeView composeView, int i) {
        this.kind = i;
        this.view = composeView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.view.getContext(), 2131953449, 0).show();
                return Unit.INSTANCE;
            case 1:
                Toast.makeText(this.view.getContext(), 2131953449, 0).show();
                return Unit.INSTANCE;
            case 2:
                Toast.makeText(this.view.getContext(), 2131953449, 0).show();
                return Unit.INSTANCE;
            default:
                Toast.makeText(this.view.getContext(), 2131953449, 0).show();
                return Unit.INSTANCE;
        }
    }
}
