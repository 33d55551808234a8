/*
 * Composable body that draws the push-permission request screen with the given theme, preferences
 * owner and click callback.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;

import preferences.VennSharedPreferences;

import com.dorravex.model.theme.notifaction.NotificationsTheme;

import pushpermission.PushPermissionScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class NotificationsContent implements Function2 {
    /**
     * Selects a branch, but both branches make the same Request call, so this value does not
     * change the output. The fourth constructor argument is not stored.
     */
    public final int variant;
    public final NotificationsTheme theme;
    public final Function0 onClick;
    public final VennSharedPreferences owner;

    public NotificationsContent(NotificationsTheme notificationsTheme, VennSharedPreferences appStateManager, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.theme = notificationsTheme;
        this.owner = appStateManager;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                NotificationsTheme notificationsTheme = this.theme;
                // The incoming changed argument is not used. A fixed value of 1 goes through
                // ComposerUtils.updateChangedFlags instead.
                PushPermissionScreens.INSTANCE.Request(notificationsTheme, this.owner, this.onClick, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                NotificationsTheme notificationsTheme2 = this.theme;
                PushPermissionScreens.INSTANCE.Request(notificationsTheme2, this.owner, this.onClick, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
