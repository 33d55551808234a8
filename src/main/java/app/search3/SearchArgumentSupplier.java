/*
 * Reads a String argument from a sort bottom sheet each time invoke runs, so later changes to its
 * arguments are seen.
 */
package app.search3;

import android.os.BaseBundle;
import sort.SortBottomSheetFragment;

import kotlin.jvm.functions.Function0;

public final class SearchArgumentSupplier implements Function0 {
    /**
     * Fixed per instance; for example, 0 yields CATEGORY_ID, while 1 or 3 both yield QUERY.
     */
    public final int argumentKind;
    public final SortBottomSheetFragment dialog;

    public SearchArgumentSupplier(SortBottomSheetFragment dialog, int argumentKind) {
        this.argumentKind = argumentKind;
        this.dialog = dialog;
    }

    // Kind 0 reads the category id argument, any other kind the query argument; non-String values give null.
    @Override
    public final Object invoke() {
        Object obj;
        BaseBundle arguments = this.dialog.getArguments();
        switch (this.argumentKind) {
            case 0:
                // A missing arguments bundle and a missing key both give null; for example,
                // arguments holding only CATEGORY_ID give null for kind 1.
                if (arguments == null || (obj = arguments.get("CATEGORY_ID")) == null) {
                    return null;
                }
                if (obj instanceof String) {
                    return obj;
                }
                return null;
            default:
                if (arguments == null || (obj = arguments.get("QUERY")) == null) {
                    return null;
                }
                if (obj instanceof String) {
                    return obj;
                }
                return null;
        }
    }
}
