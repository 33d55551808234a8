// Stand-in for a lambda class of the Intercom SDK's help center destination (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class HelpCenterDestinationKt$helpCenterDestination$7 {
    public static Object onBackClick(NavHostController navController, ComponentActivity activity) {
        if (!navController.popBackStack()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
