package io.intercom.android.sdk.m5.navigation;

import Op.C_2;

import U3.F_2;
import U3.H_2;

import e.m;

import kotlin.jvm.functions.Function1;

// Graph builder lambda of the root nav host.
public final class IntercomRootNavHostBuilder implements Function1 {
    public final H_2 navController;
    public final m activity;
    public final C_2 scope;
    public final IntercomRootActivityArgs args;

    /**
     * The args parameter is the second argument but is stored last. Callers must pass the
     * parameters in constructor order, not field order.
     */
    public IntercomRootNavHostBuilder(H_2 navController, IntercomRootActivityArgs intercomRootActivityArgs, m activity, C_2 scope) {
        this.navController = navController;
        this.activity = activity;
        this.scope = scope;
        this.args = intercomRootActivityArgs;
    }

    @Override
    public final Object invoke(Object object) {
        F_2 graphBuilder = (F_2)object;
        m activity = this.activity;
        C_2 scope = this.scope;
        // The graph builder is supplied at invoke time; the controller, activity, scope and args
        // are fixed at construction.
        return IntercomRootNavHostKt$IntercomRootNavHost$2.buildNavGraph(this.navController, activity, scope, this.args, graphBuilder);
    }
}
