/*
 * Supplies a fragment argument on demand. Variant 0 returns the BUNDLE_TAB_BAR_ITEM_ID value if it
 * is an Integer and null otherwise. Every other variant returns the BUNDLE_PAGE_ID value as a
 * String, or an empty string when it is absent or of another type.
 */
package app.data.loaders;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class BundleArgumentProvider implements Function0 {
    public final int variant;
    public final PageFragment fragment;

    public BundleArgumentProvider(PageFragment pageFragment, int variant) {
        this.variant = variant;
        this.fragment = pageFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BaseBundle arguments = this.fragment.getArguments();
                Object tabBarItemId = arguments != null ? arguments.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                // A missing bundle, a missing key, or a value such as the String "3" all give
                // null.
                return tabBarItemId instanceof Integer ? tabBarItemId : null;
            }
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                Object pageId = arguments != null ? arguments.get("BUNDLE_PAGE_ID") : null;
                if (!(pageId instanceof String)) {
                    pageId = "";
                }
                if (pageId == null) {
                    throw new IllegalArgumentException("BUNDLE_PAGE_ID");
                }
                return pageId;
            }
        }
    }
}
