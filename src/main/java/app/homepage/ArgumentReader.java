/*
 * Reads one value from a HomepageFragment's argument bundle each time it is invoked, with kind
 * choosing the key. Kind 0 gives the payload String, kind 1 gives the tab bar item Integer, and
 * any other kind gives the secondary-homepage Boolean.
 */
package app.homepage;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentReader implements Function0 {
    public final int kind;
    public final HomepageFragment fragment;

    public ArgumentReader(HomepageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BaseBundle bundle = fragment.getArguments();
                Object o = bundle != null ? bundle.get("BUNDLE_HOMEPAGE_PAYLOAD") : null;
                // A missing bundle, a missing key or a value of another type all yield null rather
                // than an exception.
                return o instanceof String ? o : null;
            }
            case 1: {
                BaseBundle bundle = fragment.getArguments();
                Object o = bundle != null ? bundle.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                return o instanceof Integer ? o : null;
            }
            default: {
                BaseBundle bundle = fragment.getArguments();
                Object o = bundle != null ? bundle.get("BUNDLE_IS_SECONDARY_HOMEPAGE") : null;
                Boolean b = o instanceof Boolean ? (Boolean) o : null;
                // Only this key is required: if it is absent or not a Boolean, the call throws
                // with the key as the message.
                if (b == null) {
                    throw new IllegalArgumentException("BUNDLE_IS_SECONDARY_HOMEPAGE");
                }
                return b;
            }
        }
    }
}
