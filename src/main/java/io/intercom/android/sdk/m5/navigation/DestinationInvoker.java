package io.intercom.android.sdk.m5.navigation;

import H.p_2;

import U3.L_2;
import U3.Z_2;
import U3.i_2;

import kotlin.jvm.functions.Function1;

// Single-argument navigation lambda; kind selects which destination lambda runs.
public final class DestinationInvoker implements Function1 {
    public final int kind;

    /**
     * The kind value is fixed at construction and decides, for the life of the instance, which
     * case of invoke runs.
     */
    public DestinationInvoker(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Any kind outside 0 to 28 falls through to the help center pop-enter transition, so an
        // out-of-range value fails silently rather than throwing.
        switch (this.kind) {
            case 28: {
                // Each cast must match the argument type that the navigation library passes for
                // that kind; a mismatched kind and argument throws ClassCastException here.
                p_2 transitionScope = (p_2)object;
                return HelpCenterDestinationKt.exitTransition(transitionScope);
            }
            case 27: {
                p_2 transitionScope = (p_2)object;
                return HelpCenterDestinationKt.enterTransition(transitionScope);
            }
            case 26: {
                // Argument builder cases configure one named navigation argument of a route. The
                // kind number is tied to the argument name, so renumbering breaks routes.
                i_2 argumentBuilder = (i_2)object;
                return HelpCenterDestinationKt.launchedFromMessengerArgument(argumentBuilder);
            }
            case 25: {
                i_2 argumentBuilder = (i_2)object;
                return HelpCenterDestinationKt.collectionIdArgument(argumentBuilder);
            }
            case 24: {
                i_2 argumentBuilder = (i_2)object;
                return CreateTicketDestinationKt.sourceArgument(argumentBuilder);
            }
            case 23: {
                i_2 argumentBuilder = (i_2)object;
                return CreateTicketDestinationKt.conversationIdArgument(argumentBuilder);
            }
            case 22: {
                i_2 argumentBuilder = (i_2)object;
                return CreateTicketDestinationKt.ticketTypeIdArgument(argumentBuilder);
            }
            case 21: {
                p_2 transitionScope = (p_2)object;
                return ConversationDestinationKt.popExitTransition(transitionScope);
            }
            case 20: {
                p_2 transitionScope = (p_2)object;
                return ConversationDestinationKt.popEnterTransition(transitionScope);
            }
            case 19: {
                i_2 argumentBuilder = (i_2)object;
                return ConversationDestinationKt.transitionArgument(argumentBuilder);
            }
            case 18: {
                i_2 argumentBuilder = (i_2)object;
                return ConversationDestinationKt.launchedProgrammaticallyArgument(argumentBuilder);
            }
            case 17: {
                i_2 argumentBuilder = (i_2)object;
                return ConversationDestinationKt.articleTitleArgument(argumentBuilder);
            }
            case 16: {
                i_2 argumentBuilder = (i_2)object;
                return ConversationDestinationKt.articleIdArgument(argumentBuilder);
            }
            case 15: {
                i_2 argumentBuilder = (i_2)object;
                return ConversationDestinationKt.initialMessageArgument(argumentBuilder);
            }
            case 14: {
                i_2 argumentBuilder = (i_2)object;
                return ConversationDestinationKt.conversationIdArgument(argumentBuilder);
            }
            case 13: {
                p_2 transitionScope = (p_2)object;
                return ConversationDestinationKt.exitTransition(transitionScope);
            }
            case 12: {
                p_2 transitionScope = (p_2)object;
                return ConversationDestinationKt.enterTransition(transitionScope);
            }
            case 11: {
                // PopUpTo cases receive the popUpTo builder, while the nav-options cases below
                // receive the enclosing options builder. The two are not interchangeable.
                L_2 popUpToBuilder = (L_2)object;
                return MessagesDestinationKt$messagesDestination$7.configureNewConversationPopUpTo(popUpToBuilder);
            }
            case 10: {
                L_2 popUpToBuilder = (L_2)object;
                return MessagesDestinationKt$messagesDestination$7.configureConversationPopUpTo(popUpToBuilder);
            }
            case 9: {
                Z_2 optionsBuilder = (Z_2)object;
                return MessagesDestinationKt$messagesDestination$7.configureNewConversationNavOptions(optionsBuilder);
            }
            case 8: {
                Z_2 optionsBuilder = (Z_2)object;
                return MessagesDestinationKt$messagesDestination$7.configureConversationNavOptions(optionsBuilder);
            }
            case 7: {
                Z_2 optionsBuilder = (Z_2)object;
                return HomeScreenDestinationKt$homeScreen$1.configureTicketNavOptions(optionsBuilder);
            }
            case 6: {
                L_2 popUpToBuilder = (L_2)object;
                return HomeScreenDestinationKt$homeScreen$1.configureTicketPopUpTo(popUpToBuilder);
            }
            case 5: {
                Z_2 optionsBuilder = (Z_2)object;
                return HomeScreenDestinationKt$homeScreen$1.configureMessagesNavOptions(optionsBuilder);
            }
            case 4: {
                L_2 popUpToBuilder = (L_2)object;
                return HomeScreenDestinationKt$homeScreen$1.configureMessagesPopUpTo(popUpToBuilder);
            }
            case 3: {
                Z_2 optionsBuilder = (Z_2)object;
                return HomeScreenDestinationKt$homeScreen$1.configureConversationNavOptions(optionsBuilder);
            }
            case 2: {
                L_2 popUpToBuilder = (L_2)object;
                return HomeScreenDestinationKt$homeScreen$1.configureConversationPopUpTo(popUpToBuilder);
            }
            case 1: {
                Z_2 optionsBuilder = (Z_2)object;
                return ConversationDestinationKt$conversationDestination$11.configureNavOptions(optionsBuilder);
            }
            case 0: {
                L_2 popUpToBuilder = (L_2)object;
                return ConversationDestinationKt$conversationDestination$11.configurePopUpTo(popUpToBuilder);
            }
        }
        // This is the default branch and is reached for every kind not listed above, including
        // negative values.
        p_2 transitionScope = (p_2)object;
        return HelpCenterDestinationKt.popEnterTransition(transitionScope);
    }
}
