/*
 * Supplies one value from the BrandsFragment's argument bundle each time it is invoked, chosen by
 * variant: 0 reads the tab-bar item id, and any other value reads the fragment style string.
 */
package app.basket;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentReader implements Function0 {
    public final int variant;
    public final BrandsFragment fragment;

    public FragmentArgumentReader(BrandsFragment brandsFragment, int i) {
        this.variant = i;
        this.fragment = brandsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BaseBundle arguments = this.fragment.getArguments();
                Object tabBarItemId = arguments != null ? arguments.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                // A missing bundle, a missing key or a non-Integer value each yield null rather
                // than an error.
                return tabBarItemId instanceof Integer ? tabBarItemId : null;
            }
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                Object fragmentStyle = arguments != null ? arguments.get("BUNDLE_FRAGMENT_STYLE") : null;
                Object obj = fragmentStyle instanceof String ? fragmentStyle : null;
                if (obj != null) {
                    return obj;
                }
                // Unlike the id, a style that is absent or not a String is rejected with an
                // exception naming the key.
                throw new IllegalArgumentException("BUNDLE_FRAGMENT_STYLE");
            }
        }
    }
}
