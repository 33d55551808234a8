// Stand-in for a lambda class of the Intercom SDK's conversation destination (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;

public final class ConversationDestinationKt$conversationDestination$11 {
    public static Object onNavigate(NavHostController navController, Ref.ObjectRef ref) {
        return Unit.INSTANCE;
    }

    public static Object onValueSelected(NavHostController navController, Ref.ObjectRef ref, String value) {
        return Unit.INSTANCE;
    }

    public static Object onMenuItemSelected(NavHostController navController, Ref.ObjectRef ref, HeaderMenuItem item) {
        return Unit.INSTANCE;
    }

    public static Object onValueSubmitted(NavHostController navController, Ref.ObjectRef ref, String value) {
        return Unit.INSTANCE;
    }

    public static Object onNewConversationClick(NavHostController navController) {
        return Unit.INSTANCE;
    }

    public static Object onBackClick(NavHostController navController, ComponentActivity activity) {
        if (!navController.popBackStack()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public static Object onCreateTicketClick(NavHostController navController, ConversationViewModel viewModel, TicketType ticketType) {
        return Unit.INSTANCE;
    }

    public static Object configureNavOptions(NavOptionsBuilder builder) {
        return Unit.INSTANCE;
    }

    public static Object configurePopUpTo(PopUpToBuilder builder) {
        return Unit.INSTANCE;
    }
}
