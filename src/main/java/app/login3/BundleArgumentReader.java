/*
 * Lazy-value supplier for LoginFragment, with the case chosen by $id. Case 0 sets the fragment's
 * Compose login content on its root view; every other case reads one entry from the fragment's
 * arguments bundle. The tab bar item id is optional and yields null when it is absent or not an
 * Integer. The screen type, login preference, router type and toolbar type are required and throw
 * IllegalArgumentException naming the key when they are absent or of the wrong type.
 */
package app.login3;

import android.os.BaseBundle;

import com.dorravex.model.theme.login.LoginPreference;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme.mapping.LoginScreenState;

public final class BundleArgumentReader implements Function0 {
    public final int $id;
    public final LoginFragment this$0;

    public BundleArgumentReader(LoginFragment loginFragment, int i10) {
        this.$id = i10;
        this.this$0 = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 select fixed keys; any other id falls through to the toolbar type read.
        switch (this.$id) {
            case 0:
                // requireView throws if the fragment has no view yet, so this case must run only
                // after the view exists.
                this.this$0.setLoginContent((ComposeView) this.this$0.requireView());
                return Unit.INSTANCE;
            case 1:
                Object obj = null;
                BaseBundle arguments = this.this$0.getArguments();
                // Null arguments are handled the same way as a missing key.
                Object obj2 = arguments != null ? arguments.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                // Example: a String stored under this key fails the instanceof check, and the case
                // returns null rather than throwing.
                if (obj2 instanceof Integer) {
                    return obj2;
                }
                return obj;
            case 2:
                Object obj3 = null;
                BaseBundle arguments2 = this.this$0.getArguments();
                Object obj4 = arguments2 != null ? arguments2.get("BUNDLE_LOGIN_SCREEN_TYPE") : null;
                // A value of the wrong type is left as null here, so it raises the same exception
                // as a missing value.
                if (obj4 instanceof String) {
                    obj3 = obj4;
                }
                if (obj3 != null) {
                    return obj3;
                }
                throw new IllegalArgumentException("BUNDLE_LOGIN_SCREEN_TYPE");
            case 3:
                Object obj5 = null;
                BaseBundle arguments3 = this.this$0.getArguments();
                Object obj6 = arguments3 != null ? arguments3.get("BUNDLE_LOGIN_PREFERENCE") : null;
                if (obj6 instanceof LoginPreference) {
                    obj5 = obj6;
                }
                if (obj5 != null) {
                    return obj5;
                }
                throw new IllegalArgumentException("BUNDLE_LOGIN_PREFERENCE");
            case 4:
                Object obj7 = null;
                BaseBundle arguments4 = this.this$0.getArguments();
                Object obj8 = arguments4 != null ? arguments4.get("router_type") : null;
                if (obj8 instanceof LoginScreenState) {
                    obj7 = obj8;
                }
                if (obj7 != null) {
                    return obj7;
                }
                throw new IllegalArgumentException("router_type");
            // Every id above 4, or below 0, ends up here.
            default:
                Object obj9 = null;
                BaseBundle arguments5 = this.this$0.getArguments();
                Object obj10 = arguments5 != null ? arguments5.get("BUNDLE_TOOLBAR_TYPE") : null;
                if (obj10 instanceof String) {
                    obj9 = obj10;
                }
                if (obj9 != null) {
                    return obj9;
                }
                throw new IllegalArgumentException("BUNDLE_TOOLBAR_TYPE");
        }
    }
}
