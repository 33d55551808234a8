/*
 * Lazily reads one argument of an AccountFragment2 chosen by selector: 0 gives the navigation-bar
 * flag, and any other value gives the toolbar type.
 */
package account;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentReaderAlt implements Function0 {
    public final int selector;
    public final AccountFragment2 fragment;

    public ArgumentReaderAlt(AccountFragment2 fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                BaseBundle arguments = fragment.getArguments();
                Object obj2 = arguments != null ? arguments.get("show_navigation_bar") : null;
                // A missing or non-Boolean value defaults to TRUE.
                if (!(obj2 instanceof Boolean)) {
                    obj2 = Boolean.TRUE;
                }
                if (obj2 == null) {
                    throw new IllegalArgumentException("show_navigation_bar");
                }
                return obj2;

            default:
                arguments = fragment.getArguments();
                obj2 = arguments != null ? arguments.get("BUNDLE_TOOLBAR_TYPE") : null;
                // The toolbar type is required: a missing bundle, a missing key or a non-String
                // value throws IllegalArgumentException naming the key.
                if (!(obj2 instanceof String)) {
                    obj2 = null;
                }
                if (obj2 != null) {
                    return obj2;
                }
                throw new IllegalArgumentException("BUNDLE_TOOLBAR_TYPE");
        }
    }
}
