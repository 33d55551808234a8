// Stand-in for a lambda class of the Intercom SDK's root nav host (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import androidx.navigation.NavGraphBuilder;

import kotlinx.coroutines.CoroutineScope;

public final class IntercomRootNavHostKt$IntercomRootNavHost$2 {
    public static Object buildNavGraph(NavHostController navController, ComponentActivity activity, CoroutineScope scope, IntercomRootActivityArgs args, NavGraphBuilder graphBuilder) {
        return Unit.INSTANCE;
    }
}
