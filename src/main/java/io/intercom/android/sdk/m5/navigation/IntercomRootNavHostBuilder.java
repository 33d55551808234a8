/*
 * Holds what the root nav host's graph needs: the nav controller, hosting activity, coroutine
 * scope and launch arguments. When the nav host calls it with its NavGraphBuilder, it hands all of
 * these to buildNavGraph so destinations are registered on that builder.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

// Graph builder lambda of the root nav host.
public final class IntercomRootNavHostBuilder implements Function1 {
    public final NavHostController navController;
    public final ComponentActivity activity;
    public final CoroutineScope scope;
    /**
     * Launch arguments: the constructor takes them second, but they are passed fourth to
     * buildNavGraph.
     */
    public final IntercomRootActivityArgs args;

    public IntercomRootNavHostBuilder(NavHostController navController, IntercomRootActivityArgs intercomRootActivityArgs, ComponentActivity activity, CoroutineScope scope) {
        this.navController = navController;
        this.activity = activity;
        this.scope = scope;
        this.args = intercomRootActivityArgs;
    }

    @Override
    public final Object invoke(Object object) {
        // The single argument must be a NavGraphBuilder. There is no kind switch, so every call
        // passes the same captured values.
        NavGraphBuilder graphBuilder = (NavGraphBuilder)object;
        ComponentActivity activity = this.activity;
        CoroutineScope scope = this.scope;
        return IntercomRootNavHostKt$IntercomRootNavHost$2.buildNavGraph(this.navController, activity, scope, this.args, graphBuilder);
    }
}
