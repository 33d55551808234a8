/*
 * Reads one value from the fragment's argument bundle each time it is invoked, and picks the key
 * by the integer given at construction. A missing bundle, a missing key or a value of the wrong
 * type all come back as null.
 */
package app.blog;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class BlogArgumentReader implements Function0 {
    /**
     * Chooses the key: 0 reads the category tag, 1 reads the category title, and any other value
     * reads the tab bar item ID.
     */
    public final int argument;
    public final BlogCategoryFragment fragment;

    public BlogArgumentReader(BlogCategoryFragment blogCategoryFragment, int i) {
        this.argument = i;
        this.fragment = blogCategoryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.argument) {
            case 0:
                BlogCategoryFragment blogCategoryFragment = this.fragment;
                BaseBundle arguments = blogCategoryFragment.getArguments();
                value = arguments != null ? arguments.get("BLOG_CATEGORY_TAG") : null;
                // A value of another type stored under this key, for example an Integer, returns
                // null instead of failing a cast.
                return value instanceof String ? value : null;
            case 1:
                BlogCategoryFragment blogCategoryFragment2 = this.fragment;
                BaseBundle arguments2 = blogCategoryFragment2.getArguments();
                value = arguments2 != null ? arguments2.get("BLOG_CATEGORY_TITLE") : null;
                return value instanceof String ? value : null;
            default:
                BlogCategoryFragment blogCategoryFragment3 = this.fragment;
                BaseBundle arguments3 = blogCategoryFragment3.getArguments();
                value = arguments3 != null ? arguments3.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                // Unlike the two String cases, this key must hold an Integer to be returned.
                return value instanceof Integer ? value : null;
        }
    }
}
