// Stand-in for a lambda class of the Intercom SDK's home screen destination (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;

import androidx.activity.result.ActivityResultLauncher;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each handler here returns Unit without acting on its arguments, except onNavigateUp, which calls
 * navigateUp on the given controller. The open handler leaves its launcher unused, and every
 * nav-option and pop-up-to configurator leaves its builder untouched, so no launch mode or pop
 * target is ever set.
 */
public final class HomeScreenDestinationKt$homeScreen$1 {
    public static Object onArticleClick(NavHostController navController, String articleId) {
        return Unit.INSTANCE;
    }

    public static Object onConversationClick(NavHostController navController, Conversation conversation) {
        return Unit.INSTANCE;
    }

    public static Object onCreateTicketClick(NavHostController navController, TicketType ticketType) {
        return Unit.INSTANCE;
    }

    public static Object onTicketClick(NavHostController navController, String ticketId) {
        return Unit.INSTANCE;
    }

    public static Object onHelpClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object onMessagesClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object onNavigateUp(NavHostController navController) {
        navController.navigateUp();
        return Unit.INSTANCE;
    }

    public static Object onNewConversationClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object onSearchClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object onTicketsClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object open(CoroutineScope scope, ActivityResultLauncher launcher) {
        return Unit.INSTANCE;
    }

    public static Object configureConversationNavOptions(NavOptionsBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureConversationPopUpTo(PopUpToBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureMessagesNavOptions(NavOptionsBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureMessagesPopUpTo(PopUpToBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureTicketNavOptions(NavOptionsBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configureTicketPopUpTo(PopUpToBuilder builder) {
        return Unit.INSTANCE;
    }
}
