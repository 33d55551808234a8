/*
 * Second table of stateless single-argument navigation lambdas, covering tickets, ticket detail,
 * messages, the shared default transitions and one help-center transition. As in
 * DestinationInvoker, an instance keeps only kind, and invoke casts the untyped argument to the
 * transition scope, argument builder, nav-options builder or pop-up-to builder that the chosen
 * helper takes. Ticket detail takes the most branches, with separate argument and transition sets
 * for the ticket, detail and conversation prefixes. Kinds 0 to 28 are explicit; any other value
 * yields the tickets exit transition.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;

import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavArgumentBuilder;

import kotlin.jvm.functions.Function1;

// Single-argument navigation lambda; kind selects which destination lambda runs.
public final class DestinationTransitionInvoker implements Function1 {
    /**
     * The only state. A kind number means something different in DestinationInvoker, so instances
     * must be built with this class's numbering.
     */
    public final int kind;

    public DestinationTransitionInvoker(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            // Kinds 26 to 28 belong to the tickets destination: the launched-from-home and
            // transition arguments, then the enter transition. Its exit is the default branch
            // here, and its pop transitions are in TicketsDestinationInvoker.
            case 28: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketsDestinationKt.enterTransition(transitionScope);
            }
            case 27: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketsDestinationKt.transitionArgument(argumentBuilder);
            }
            case 26: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketsDestinationKt.launchedFromHomeArgument(argumentBuilder);
            }
            // Kinds 16 and 23 to 25 form the conversation-prefixed transition set: enter is 16,
            // exit 23, pop enter 24 and pop exit 25.
            case 25: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.conversationPopExitTransition(transitionScope);
            }
            case 24: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.conversationPopEnterTransition(transitionScope);
            }
            case 23: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.conversationExitTransition(transitionScope);
            }
            // Kinds 21 and 22 declare the detail-prefixed arguments, ticket id and launched-from.
            case 22: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.detailLaunchedFromArgument(argumentBuilder);
            }
            case 21: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.detailTicketIdArgument(argumentBuilder);
            }
            // Kind 20 is the only NavOptionsBuilder branch in this class; kind 9 supplies the
            // matching ticket-detail pop-up-to block.
            case 20: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return TicketDetailDestinationKt.configureNavOptions(optionsBuilder);
            }
            // Kinds 17 to 19 declare the conversation-prefixed arguments: conversation id, ticket
            // id and launched-from.
            case 19: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.conversationLaunchedFromArgument(argumentBuilder);
            }
            case 18: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.conversationTicketIdArgument(argumentBuilder);
            }
            case 17: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.conversationIdArgument(argumentBuilder);
            }
            case 16: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.conversationEnterTransition(transitionScope);
            }
            // Kinds 10 and 13 to 15 are the main ticket-detail transitions: enter is 10, exit 13,
            // pop enter 14 and pop exit 15.
            case 15: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.popExitTransition(transitionScope);
            }
            case 14: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.popEnterTransition(transitionScope);
            }
            case 13: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.exitTransition(transitionScope);
            }
            // Kinds 11 and 12 declare the plain ticket id and launched-from arguments.
            case 12: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.ticketLaunchedFromArgument(argumentBuilder);
            }
            case 11: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return TicketDetailDestinationKt.ticketIdArgument(argumentBuilder);
            }
            case 10: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return TicketDetailDestinationKt.enterTransition(transitionScope);
            }
            case 9: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return TicketDetailDestinationKt.configurePopUpTo(popUpToBuilder);
            }
            // Kinds 5 to 8 are the messages transitions in the order enter, exit, pop enter, pop
            // exit.
            case 8: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return MessagesDestinationKt.popExitTransition(transitionScope);
            }
            case 7: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return MessagesDestinationKt.popEnterTransition(transitionScope);
            }
            case 6: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return MessagesDestinationKt.exitTransition(transitionScope);
            }
            case 5: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return MessagesDestinationKt.enterTransition(transitionScope);
            }
            // Kinds 3 and 4 declare the messages launched-from-home and transition arguments.
            case 4: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return MessagesDestinationKt.transitionArgument(argumentBuilder);
            }
            case 3: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return MessagesDestinationKt.launchedFromHomeArgument(argumentBuilder);
            }
            // Kinds 1 and 2 return the shared default enter and exit transitions, not
            // destination-specific ones.
            case 2: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return IntercomTransitionsKt.defaultExitTransition(transitionScope);
            }
            case 1: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return IntercomTransitionsKt.defaultEnterTransition(transitionScope);
            }
            // Kind 0 is the help-center pop-exit, which completes the help-center set whose other
            // transitions are in DestinationInvoker.
            case 0: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return HelpCenterDestinationKt.popExitTransition(transitionScope);
            }
        }
        // Fallback for every kind outside 0 to 28.
        AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
        return TicketsDestinationKt.exitTransition(transitionScope);
    }
}
