/*
 * Dialog click listener whose every branch dismisses the clicked dialog; the action number only
 * picks which branch runs.
 */
package account;

import android.content.DialogInterface;

import app.layout.ModelFactory;

import kotlin.Unit;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch; cases 0 and 2 accept a null dialog, while the others dereference it
     * directly.
     */
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    /**
     * Uses action 5, which falls to the default branch; the factory argument is not stored.
     */
    public DialogDismissListener(ModelFactory modelFactory) {
        this(5);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            case 2:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            case 4:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                Unit unit = Unit.INSTANCE;
                break;
        }
    }
}
