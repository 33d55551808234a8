/*
 * Reads one String argument from the owning filter sheet fragment on each call, so the value
 * reflects the arguments at that moment, not at construction.
 */
package app.filter.sheet;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentProvider implements Function0 {

    // 0 reads the category id, anything else reads the search query
    public final int kind;

    public final FilterBottomSheet fragment;

    public FragmentArgumentProvider(FilterBottomSheet fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Invokes the function.
     *
     * @return the return value of the function
     */
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                BaseBundle arguments = this.fragment.getArguments();
                Object value;
                // Missing arguments, or no value under the key, give null. A value under the key
                // that is not a String also gives null rather than throwing ClassCastException.
                if (arguments != null) {
                    value = arguments.get("CATEGORY_ID");
                }
                else {
                    value = null;
                }

                return value instanceof String ? (String)value : null;
            }
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                Object value;
                if (arguments != null) {
                    value = arguments.get("QUERY");
                }
                else {
                    value = null;
                }

                return value instanceof String ? (String)value : null;
            }
        }
    }
}
