/*
 * Collects the stateless single-argument lambdas used when declaring navigation destinations:
 * enter, exit and pop transitions, route argument declarations, and the nav-options and pop-up-to
 * blocks applied when navigating. Each instance holds only kind, so one object stands for one
 * lambda, and invoke casts its argument to the type the chosen branch needs before calling the
 * matching destination helper. The argument is an untyped Object, so a receiver of the wrong type
 * fails with ClassCastException at the cast, not at construction. Values 0 to 28 are listed
 * explicitly, and any other value falls through to the help-center pop-enter transition.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;

import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavArgumentBuilder;

import kotlin.jvm.functions.Function1;

// Single-argument navigation lambda; kind selects which destination lambda runs.
public final class DestinationInvoker implements Function1 {
    /**
     * Fixed at construction and read on every invoke. It is the only state, so two instances with
     * the same kind behave identically.
     */
    public final int kind;

    public DestinationInvoker(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Branches are grouped by destination and by the builder type they receive:
        // AnimatedContentTransitionScope for transitions, NavArgumentBuilder for route arguments,
        // and NavOptionsBuilder or PopUpToBuilder for navigation options.
        switch (this.kind) {
            // Kinds 27 and 28 give the help-center enter and exit transitions. Its pop-enter is
            // the default branch at the bottom, and its pop-exit is kind 0 of
            // DestinationTransitionInvoker.
            case 28: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return HelpCenterDestinationKt.exitTransition(transitionScope);
            }
            case 27: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return HelpCenterDestinationKt.enterTransition(transitionScope);
            }
            // Kinds 25 and 26 declare the help-center route arguments for the collection id and
            // the launched-from-messenger flag.
            case 26: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return HelpCenterDestinationKt.launchedFromMessengerArgument(argumentBuilder);
            }
            case 25: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return HelpCenterDestinationKt.collectionIdArgument(argumentBuilder);
            }
            // Kinds 22 to 24 declare the create-ticket route arguments: ticket type id,
            // conversation id and source.
            case 24: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return CreateTicketDestinationKt.sourceArgument(argumentBuilder);
            }
            case 23: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return CreateTicketDestinationKt.conversationIdArgument(argumentBuilder);
            }
            case 22: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return CreateTicketDestinationKt.ticketTypeIdArgument(argumentBuilder);
            }
            // Kinds 20 and 21 are the conversation pop transitions, used when the back stack is
            // popped to return to or leave the conversation.
            case 21: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return ConversationDestinationKt.popExitTransition(transitionScope);
            }
            case 20: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return ConversationDestinationKt.popEnterTransition(transitionScope);
            }
            // Kinds 14 to 19 declare the conversation route arguments in this order: conversation
            // id, initial message, article id, article title, launched programmatically,
            // transition.
            case 19: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return ConversationDestinationKt.transitionArgument(argumentBuilder);
            }
            case 18: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return ConversationDestinationKt.launchedProgrammaticallyArgument(argumentBuilder);
            }
            case 17: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return ConversationDestinationKt.articleTitleArgument(argumentBuilder);
            }
            case 16: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return ConversationDestinationKt.articleIdArgument(argumentBuilder);
            }
            case 15: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return ConversationDestinationKt.initialMessageArgument(argumentBuilder);
            }
            case 14: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder)object;
                return ConversationDestinationKt.conversationIdArgument(argumentBuilder);
            }
            // Kinds 12 and 13 are the conversation's forward enter and exit transitions.
            case 13: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return ConversationDestinationKt.exitTransition(transitionScope);
            }
            case 12: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
                return ConversationDestinationKt.enterTransition(transitionScope);
            }
            // Kinds 8 to 11 configure navigation from the messages destination. Opening an
            // existing conversation uses 8 for options and 10 for pop-up-to; starting a new one
            // uses 9 and 11.
            case 11: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return MessagesDestinationKt$messagesDestination$7.configureNewConversationPopUpTo(popUpToBuilder);
            }
            case 10: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return MessagesDestinationKt$messagesDestination$7.configureConversationPopUpTo(popUpToBuilder);
            }
            case 9: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return MessagesDestinationKt$messagesDestination$7.configureNewConversationNavOptions(optionsBuilder);
            }
            case 8: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return MessagesDestinationKt$messagesDestination$7.configureConversationNavOptions(optionsBuilder);
            }
            // Kinds 2 to 7 cover home-screen navigation options: conversation uses 3 and 2,
            // messages 5 and 4, and ticket 7 and 6. In each pair the odd kind takes a
            // NavOptionsBuilder and the even kind a PopUpToBuilder.
            case 7: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return HomeScreenDestinationKt$homeScreen$1.configureTicketNavOptions(optionsBuilder);
            }
            case 6: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return HomeScreenDestinationKt$homeScreen$1.configureTicketPopUpTo(popUpToBuilder);
            }
            case 5: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return HomeScreenDestinationKt$homeScreen$1.configureMessagesNavOptions(optionsBuilder);
            }
            case 4: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return HomeScreenDestinationKt$homeScreen$1.configureMessagesPopUpTo(popUpToBuilder);
            }
            case 3: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return HomeScreenDestinationKt$homeScreen$1.configureConversationNavOptions(optionsBuilder);
            }
            case 2: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return HomeScreenDestinationKt$homeScreen$1.configureConversationPopUpTo(popUpToBuilder);
            }
            // Kinds 0 and 1 configure navigation started from the conversation destination: 1
            // builds the nav options and 0 the pop-up-to block.
            case 1: {
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder)object;
                return ConversationDestinationKt$conversationDestination$11.configureNavOptions(optionsBuilder);
            }
            case 0: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder)object;
                return ConversationDestinationKt$conversationDestination$11.configurePopUpTo(popUpToBuilder);
            }
        }
        // Fallback for any kind outside 0 to 28, such as 29, and returns the help-center pop-enter
        // transition.
        AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope)object;
        return HelpCenterDestinationKt.popEnterTransition(transitionScope);
    }
}
