/*
 * Function that shows a short toast and then dismisses the restock dialog each time it is called.
 */
package restock.detail;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows a toast and dismisses the dialog; {@code kind} picks the message. */
public final class ToastDismissAction implements Function0 {
    /**
     * 0 picks the first message; any other value picks the second.
     */
    public final int kind;
    public final Context context;
    public final RestockFragment dialog;

    public ToastDismissAction(Context context, RestockFragment dialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In both branches the toast is shown before the dismiss; the branches differ only
                // in the string resource.
                Toast.makeText(this.context, 2131953449, Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                Toast.makeText(this.context, 2131953561, Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
