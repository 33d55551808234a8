/*
 * Turns home-screen and new-conversation click handlers into no-argument functions that act on one
 * captured nav controller. Each invoke passes only that controller to the handler kind selects, so
 * no click payload reaches the handler.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

// No-argument navigation lambda; kind selects which destination lambda runs.
public final class DestinationThunk implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public DestinationThunk(NavHostController navController, int n) {
        this.kind = n;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 to 6 are home-screen actions: messages, help, tickets, new conversation, search
        // and navigate up. Kind 0 starts a new conversation from the conversation destination.
        switch (this.kind) {
            case 6: {
                return HomeScreenDestinationKt$homeScreen$1.onNavigateUp(this.navController);
            }
            case 5: {
                return HomeScreenDestinationKt$homeScreen$1.onSearchClick(this.navController);
            }
            case 4: {
                return HomeScreenDestinationKt$homeScreen$1.onNewConversationClick(this.navController);
            }
            case 3: {
                return HomeScreenDestinationKt$homeScreen$1.onTicketsClick(this.navController);
            }
            case 2: {
                return HomeScreenDestinationKt$homeScreen$1.onHelpClick(this.navController);
            }
            case 1: {
                return HomeScreenDestinationKt$homeScreen$1.onMessagesClick(this.navController);
            }
            case 0: {
                return ConversationDestinationKt$conversationDestination$11.onNewConversationClick(this.navController);
            }
        }
        // Any kind outside 0 to 6 starts a new conversation from the messages destination. Kinds 0
        // and 4 and this fallback all start a new conversation, each through its own destination's
        // handler.
        return MessagesDestinationKt$messagesDestination$7.onNewConversationClick(this.navController);
    }
}
