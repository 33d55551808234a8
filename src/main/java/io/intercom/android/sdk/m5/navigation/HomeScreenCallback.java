/*
 * Forwards one-argument home-screen clicks to navigation handlers on a captured nav controller,
 * casting the clicked value by kind. A ticket type goes to the create-ticket handler, a
 * conversation to the conversation handler, and a String to either the article or the ticket
 * handler. Both string kinds receive a plain String, so only kind decides which handler gets it.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import kotlin.jvm.functions.Function1;

// Home screen click lambda; kind selects the handler.
public final class HomeScreenCallback implements Function1 {
    public final int kind;
    public final NavHostController navController;

    public HomeScreenCallback(NavHostController navController, int n) {
        this.kind = n;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 2 takes a TicketType, 1 a Conversation and 0 a String for the article handler; an
        // argument of the wrong type fails at the cast with ClassCastException.
        switch (this.kind) {
            case 2: {
                TicketType ticketType = (TicketType)object;
                return HomeScreenDestinationKt$homeScreen$1.onCreateTicketClick(this.navController, ticketType);
            }
            case 1: {
                Conversation conversation = (Conversation)object;
                return HomeScreenDestinationKt$homeScreen$1.onConversationClick(this.navController, conversation);
            }
            case 0: {
                String string2 = (String)object;
                return HomeScreenDestinationKt$homeScreen$1.onArticleClick(this.navController, string2);
            }
        }
        // Any kind outside 0 to 2 passes the String to the ticket click handler.
        String string3 = (String)object;
        return HomeScreenDestinationKt$homeScreen$1.onTicketClick(this.navController, string3);
    }
}
