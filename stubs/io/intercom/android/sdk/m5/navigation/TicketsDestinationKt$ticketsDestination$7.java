// Stand-in for a lambda class of the Intercom SDK's tickets destination (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.compose.LazyPagingItems;

public final class TicketsDestinationKt$ticketsDestination$7 {
    /** The ticket list is loaded again each time the screen resumes, until the effect leaves. */
    public static Object observeLifecycle(LifecycleOwner owner, LazyPagingItems tickets, DisposableEffectScope scope) {
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                tickets.refresh();
            }
        };
        owner.getLifecycle().addObserver(observer);
        return scope.onDispose(() -> {
            owner.getLifecycle().removeObserver(observer);
            return Unit.INSTANCE;
        });
    }

    public static Object onBackClick(NavHostController navController, ComponentActivity activity) {
        if (!navController.popBackStack()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public static Object onTicketClick(boolean launchedFromHome, NavHostController navController, String ticketId) {
        return Unit.INSTANCE;
    }
}
