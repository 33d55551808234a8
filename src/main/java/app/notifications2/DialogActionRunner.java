/*
 * Runs a notification-consent dialog action. It sets the notifications preference on the owner,
 * marks notifications as managed, and then invokes the callback. The action code chosen at
 * construction only decides whether the preference is turned on or off.
 */
package app.notifications2;

import app.coroutine.state.UserPreferences;
import preferences.VennSharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionRunner implements Function0 {
    /**
     * Codes 0 and 2, and any code outside 0 to 3, turn notifications off; codes 1 and 3 turn them
     * on.
     */
    public final int action;
    public final Function0 callback;
    /**
     * Declared as VennSharedPreferences but cast to UserPreferences in every branch, so it must be
     * a UserPreferences instance or invoke throws ClassCastException.
     */
    public final VennSharedPreferences owner;

    public DialogActionRunner(VennSharedPreferences appStateManager, Function0 function0, int i) {
        this.action = i;
        this.owner = appStateManager;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                UserPreferences userPreferences = (UserPreferences) this.owner;
                userPreferences.setNotifications(false);
                // Every branch marks notifications as managed, whichever value was set, and does
                // it before the callback.
                userPreferences.markNotificationsManaged();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                UserPreferences userPreferences2 = (UserPreferences) this.owner;
                userPreferences2.setNotifications(true);
                userPreferences2.markNotificationsManaged();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                UserPreferences userPreferences3 = (UserPreferences) this.owner;
                userPreferences3.setNotifications(false);
                userPreferences3.markNotificationsManaged();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                UserPreferences userPreferences4 = (UserPreferences) this.owner;
                userPreferences4.setNotifications(true);
                userPreferences4.markNotificationsManaged();
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                UserPreferences userPreferences5 = (UserPreferences) this.owner;
                userPreferences5.setNotifications(false);
                userPreferences5.markNotificationsManaged();
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
