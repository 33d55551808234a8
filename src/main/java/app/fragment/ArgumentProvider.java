/*
 * Lazily reads one required String argument from an InstagramFeedFragment's bundle, with kind
 * choosing the key. A missing bundle, a missing key or a non-String value all end in
 * IllegalArgumentException.
 */
package app.fragment;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentProvider implements Function0 {
    /**
     * 0 reads BUNDLE_USERNAME, and every other value, not just 1, reads BUNDLE_TYPE.
     */
    public final int kind;
    public final InstagramFeedFragment owner;

    public ArgumentProvider(InstagramFeedFragment instagramFeedFragment, int i) {
        this.kind = i;
        this.owner = instagramFeedFragment;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Object obj2;
        int i = this.kind;
        Object obj3 = null;
        InstagramFeedFragment instagramFeedFragment = this.owner;
        switch (i) {
            case 0:
                BaseBundle arguments = instagramFeedFragment.getArguments();
                if (arguments != null) {
                    obj = arguments.get("BUNDLE_USERNAME");
                } else {
                    obj = null;
                }
                // The instanceof test treats a value of another type, such as an Integer stored
                // under the same key, exactly like an absent one.
                if (obj instanceof String) {
                    obj3 = obj;
                }
                if (obj3 != null) {
                    return obj3;
                }
                // The exception message is just the key name, which shows which argument was
                // missing.
                throw new IllegalArgumentException("BUNDLE_USERNAME");
            default:
                BaseBundle arguments2 = instagramFeedFragment.getArguments();
                if (arguments2 != null) {
                    obj2 = arguments2.get("BUNDLE_TYPE");
                } else {
                    obj2 = null;
                }
                if (obj2 instanceof String) {
                    obj3 = obj2;
                }
                if (obj3 != null) {
                    return obj3;
                }
                throw new IllegalArgumentException("BUNDLE_TYPE");
        }
    }
}
