/*
 * Gives four destinations one shape of no-argument back-press handler. Each instance captures the
 * nav controller and the hosting activity, and invoke passes both to the back handler of the
 * destination that kind names.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

// Back-click lambda of a destination; kind selects the destination.
public final class DestinationBuilderThunk implements Function0 {
    public final int kind;
    public final NavHostController navController;
    public final ComponentActivity activity;

    public DestinationBuilderThunk(NavHostController navController, ComponentActivity activity, int n) {
        this.kind = n;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 is conversation, 1 is help center and 2 is messages; every case passes the
        // activity along with the controller.
        switch (this.kind) {
            case 2: {
                return MessagesDestinationKt$messagesDestination$7.onBackClick(this.navController, this.activity);
            }
            case 1: {
                return HelpCenterDestinationKt$helpCenterDestination$7.onBackClick(this.navController, this.activity);
            }
            case 0: {
                return ConversationDestinationKt$conversationDestination$11.onBackClick(this.navController, this.activity);
            }
        }
        // Tickets is the fallback, used for 3 and for any value outside 0 to 2.
        return TicketsDestinationKt$ticketsDestination$7.onBackClick(this.navController, this.activity);
    }
}
