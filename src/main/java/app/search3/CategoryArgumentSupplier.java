/*
 * Reads a String argument from a filter page fragment each time invoke runs, so later changes to
 * its arguments are seen.
 */
package app.search3;

import android.os.BaseBundle;
import filterui.FilterPageFragment;

import kotlin.jvm.functions.Function0;

public final class CategoryArgumentSupplier implements Function0 {
    /**
     * Fixed per instance; for example, 0 yields CATEGORY_ID, while 1 or 5 both yield QUERY.
     */
    public final int argumentKind;
    public final FilterPageFragment fragment;

    public CategoryArgumentSupplier(FilterPageFragment fragment, int argumentKind) {
        this.argumentKind = argumentKind;
        this.fragment = fragment;
    }

    // Kind 0 reads the category id argument, any other kind the query argument; non-String values give null.
    @Override
    public final Object invoke() {
        Object obj;
        BaseBundle arguments = this.fragment.getArguments();
        switch (this.argumentKind) {
            case 0:
                // A missing arguments bundle and a missing key both give null; for example,
                // arguments holding only QUERY give null for kind 0.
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
