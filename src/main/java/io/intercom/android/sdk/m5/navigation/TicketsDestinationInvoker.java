/*
 * Supplies the tickets destination's pop transitions from a single stored kind: kind 0 gives
 * pop-enter and every other value gives pop-exit.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

// Pop transition lambda of the tickets destination.
public final class TicketsDestinationInvoker implements Function1 {
    public final int kind;

    public TicketsDestinationInvoker(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        // The cast happens before branching, so an argument of the wrong type fails whatever the
        // kind.
        AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
        switch (n) {
            case 0: {
                return TicketsDestinationKt.popEnterTransition(transitionScope);
            }
        }
        return TicketsDestinationKt.popExitTransition(transitionScope);
    }
}
