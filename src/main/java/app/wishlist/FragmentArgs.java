/*
 * Lazily reads a String argument from a BookmarksFragment's bundle. Type 0 reads the optional
 * title, and every other value reads the required style.
 */
package app.wishlist;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class FragmentArgs implements Function0 {
    public final int type;
    public final BookmarksFragment view;

    public FragmentArgs(BookmarksFragment bookmarksFragment, int i) {
        this.type = i;
        this.view = bookmarksFragment;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Object obj2;
        int i = this.type;
        Object obj3 = null;
        BookmarksFragment bookmarksFragment = this.view;
        switch (i) {
            case 0:
                BaseBundle arguments = bookmarksFragment.getArguments();
                if (arguments != null) {
                    obj2 = arguments.get("BUNDLE_FRAGMENT_TITLE");
                } else {
                    obj2 = null;
                }
                // A missing bundle, an absent key or a non-String value all yield null here, so
                // the returned title may be null.
                if (obj2 instanceof String) {
                    obj3 = obj2;
                }
                return (String) obj3;
            default:
                BaseBundle arguments2 = bookmarksFragment.getArguments();
                if (arguments2 != null) {
                    obj = arguments2.get("BUNDLE_FRAGMENT_STYLE");
                } else {
                    obj = null;
                }
                if (obj instanceof String) {
                    obj3 = obj;
                }
                // Unlike the title, the style is mandatory: the same three cases throw
                // IllegalArgumentException naming the key.
                if (obj3 != null) {
                    return (String) obj3;
                }
                throw new IllegalArgumentException("BUNDLE_FRAGMENT_STYLE");
        }
    }
}
