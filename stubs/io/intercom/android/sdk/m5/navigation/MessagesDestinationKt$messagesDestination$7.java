// Stand-in for a lambda class of the Intercom SDK's messages destination (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

public final class MessagesDestinationKt$messagesDestination$7 {
    public static Object onBackClick(NavHostController navController, ComponentActivity activity) {
        if (!navController.popBackStack()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public static Object onNavigateToConversation(boolean launchedFromHome, NavHostController navController, InboxUiEffects.NavigateToConversation effect) {
        return Unit.INSTANCE;
    }

    public static Object onNewConversationClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object configureConversationNavOptions(NavOptionsBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureConversationPopUpTo(PopUpToBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureNewConversationNavOptions(NavOptionsBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureNewConversationPopUpTo(PopUpToBuilder builder) {
        return Unit.INSTANCE;
    }
}
