/*
 * Lazily reads one fragment argument chosen by selector: 0 gives the tab bar item id, and any
 * other value gives the navigation-bar flag.
 */
package account;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentReader implements Function0 {
    public final int selector;
    public final AccountFragment fragment;

    public ArgumentReader(AccountFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                BaseBundle arguments = fragment.getArguments();
                Object obj3 = null;
                // Only an Integer is returned; a missing bundle, a missing key or a value of
                // another type yields null.
                Object obj2 = arguments != null ? arguments.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                if (obj2 instanceof Integer) {
                    obj3 = obj2;
                }
                return obj3;

            default:
                arguments = fragment.getArguments();
                obj2 = arguments != null ? arguments.get("show_navigation_bar") : null;
                // Anything that isn't a Boolean, such as the string "false", becomes TRUE, so the
                // bar shows by default.
                if (!(obj2 instanceof Boolean)) {
                    obj2 = Boolean.TRUE;
                }
                if (obj2 != null) {
                    return obj2;
                }
                throw new IllegalArgumentException("show_navigation_bar");
        }
    }
}
