/*
 * Lazily reads a string from the fragment's arguments bundle, as a no-argument function. Kind 0
 * reads the product id entry, and any other kind reads the variation id entry.
 */
package app.product.quantity;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentStringReader implements Function0 {
    public final int kind;
    public final QuantityPickerFragment fragment;

    public ArgumentStringReader(QuantityPickerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each branch yields null when there are no arguments, when the key is absent, or when the
        // stored value is not a String. A value of another type is never converted.
        switch (kind) {
            case 0: {
                BaseBundle arguments = this.fragment.getArguments();
                Object obj = arguments != null ? arguments.get("PRODUCT_ID") : null;
                if (obj instanceof String) {
                    return obj;
                }
                return null;
            }
            default: {
                BaseBundle arguments = this.fragment.getArguments();
                Object obj = arguments != null ? arguments.get("VARIATION_ID") : null;
                if (obj instanceof String) {
                    return obj;
                }
                return null;
            }
        }
    }
}
