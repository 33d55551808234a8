/*
 * Reads one argument from the fragment's arguments bundle each time it is invoked, and the id
 * chosen at construction decides which one.
 */
package app.address;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentProvider implements Function0 {
    // 0 reads the address key, any other value reads the edit flag.
    public final int id;
    public final AddressFormFragment fragment;

    public ArgumentProvider(AddressFormFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    // getArguments returns null when no bundle was set, and obj then stays null.
                    BaseBundle arguments = fragment.getArguments();
                    Object fallback = null;
                    Object obj;
                    if (arguments != null) {
                        obj = arguments.get("address_key");
                    } else {
                        obj = null;
                    }
                    // Returns null when the bundle is missing, the key is absent or the value is
                    // not a String.
                    return obj instanceof String ? obj : fallback;
                }
            default:
                {
                    BaseBundle arguments = fragment.getArguments();
                    Object obj;
                    if (arguments != null) {
                        obj = arguments.get("edit_key");
                    } else {
                        obj = null;
                    }
                    // A missing bundle, an absent key or a non-Boolean value all yield
                    // Boolean.FALSE; for example, the String "true" under edit_key reads as false.
                    if (!(obj instanceof Boolean)) {
                        obj = Boolean.FALSE;
                    }
                    if (obj == null) {
                        throw new IllegalArgumentException("edit_key");
                    }
                    return obj;
                }
        }
    }
}
