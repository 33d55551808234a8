/*
 * Passes item clicks from the messages and tickets lists to navigation handlers, together with a
 * captured boolean and nav controller. Kind 0 expects a NavigateToConversation effect for the
 * messages handler, and any other kind a ticket String for the tickets handler.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import kotlin.jvm.functions.Function1;

// Item click lambda of the messages and tickets destinations.
public final class MessagesTicketsCallback implements Function1 {
    public final int kind;
    /**
     * Forwarded unchanged as the first handler argument in both branches; the handlers decide what
     * it means.
     */
    public final boolean flag;
    public final NavHostController navController;

    public MessagesTicketsCallback(boolean bl, NavHostController navController, int n) {
        this.kind = n;
        this.flag = bl;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                InboxUiEffects.NavigateToConversation navigateToConversation = (InboxUiEffects.NavigateToConversation)object;
                return MessagesDestinationKt$messagesDestination$7.onNavigateToConversation(this.flag, this.navController, navigateToConversation);
            }
        }
        String string2 = (String)object;
        return TicketsDestinationKt$ticketsDestination$7.onTicketClick(this.flag, this.navController, string2);
    }
}
