package io.intercom.android.sdk.m5.navigation;

import H.p_2;

import U3.L_2;
import U3.Z_2;
import U3.i_2;

import kotlin.jvm.functions.Function1;

// Single-argument navigation lambda; kind selects which destination lambda runs.
public final class DestinationTransitionInvoker implements Function1 {
    public final int kind;

    public DestinationTransitionInvoker(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The numbering here is separate from DestinationInvoker; the same kind value selects a
        // different lambda in each class.
        switch (this.kind) {
            case 28: {
                p_2 transitionScope = (p_2)object;
                return TicketsDestinationKt.enterTransition(transitionScope);
            }
            case 27: {
                i_2 argumentBuilder = (i_2)object;
                return TicketsDestinationKt.transitionArgument(argumentBuilder);
            }
            case 26: {
                i_2 argumentBuilder = (i_2)object;
                return TicketsDestinationKt.launchedFromHomeArgument(argumentBuilder);
            }
            case 25: {
                p_2 transitionScope = (p_2)object;
                // Cases 23 to 25 and 16 set transitions for the conversation route of the ticket
                // detail destination. Cases 13 to 15 and 10 set the detail route's own
                // transitions.
                return TicketDetailDestinationKt.conversationPopExitTransition(transitionScope);
            }
            case 24: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.conversationPopEnterTransition(transitionScope);
            }
            case 23: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.conversationExitTransition(transitionScope);
            }
            case 22: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.detailLaunchedFromArgument(argumentBuilder);
            }
            case 21: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.detailTicketIdArgument(argumentBuilder);
            }
            case 20: {
                Z_2 optionsBuilder = (Z_2)object;
                return TicketDetailDestinationKt.configureNavOptions(optionsBuilder);
            }
            case 19: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.conversationLaunchedFromArgument(argumentBuilder);
            }
            case 18: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.conversationTicketIdArgument(argumentBuilder);
            }
            case 17: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.conversationIdArgument(argumentBuilder);
            }
            case 16: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.conversationEnterTransition(transitionScope);
            }
            case 15: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.popExitTransition(transitionScope);
            }
            case 14: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.popEnterTransition(transitionScope);
            }
            case 13: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.exitTransition(transitionScope);
            }
            case 12: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.ticketLaunchedFromArgument(argumentBuilder);
            }
            case 11: {
                i_2 argumentBuilder = (i_2)object;
                return TicketDetailDestinationKt.ticketIdArgument(argumentBuilder);
            }
            case 10: {
                p_2 transitionScope = (p_2)object;
                return TicketDetailDestinationKt.enterTransition(transitionScope);
            }
            case 9: {
                L_2 popUpToBuilder = (L_2)object;
                return TicketDetailDestinationKt.configurePopUpTo(popUpToBuilder);
            }
            case 8: {
                p_2 transitionScope = (p_2)object;
                return MessagesDestinationKt.popExitTransition(transitionScope);
            }
            case 7: {
                p_2 transitionScope = (p_2)object;
                return MessagesDestinationKt.popEnterTransition(transitionScope);
            }
            case 6: {
                p_2 transitionScope = (p_2)object;
                return MessagesDestinationKt.exitTransition(transitionScope);
            }
            case 5: {
                p_2 transitionScope = (p_2)object;
                return MessagesDestinationKt.enterTransition(transitionScope);
            }
            case 4: {
                i_2 argumentBuilder = (i_2)object;
                return MessagesDestinationKt.transitionArgument(argumentBuilder);
            }
            case 3: {
                i_2 argumentBuilder = (i_2)object;
                return MessagesDestinationKt.launchedFromHomeArgument(argumentBuilder);
            }
            // Cases 1 and 2 use the shared default transitions rather than per-destination ones.
            case 2: {
                p_2 transitionScope = (p_2)object;
                return IntercomTransitionsKt.defaultExitTransition(transitionScope);
            }
            case 1: {
                p_2 transitionScope = (p_2)object;
                return IntercomTransitionsKt.defaultEnterTransition(transitionScope);
            }
            case 0: {
                p_2 transitionScope = (p_2)object;
                return HelpCenterDestinationKt.popExitTransition(transitionScope);
            }
        }
        // Every kind not listed, including values above 28, uses the tickets exit transition.
        p_2 transitionScope = (p_2)object;
        return TicketsDestinationKt.exitTransition(transitionScope);
    }
}
