// Stand-in for the ticket detail destination of the Intercom SDK (compiled internals, which the
// served artifact doesn't have): the screen transitions (fades) and the route arguments' types
// the project's navigation lambdas build; the messenger's screens themselves aren't in
// this build, so its routes' options stay as they are.
package io.intercom.android.sdk.m5.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

/**
 * Each of the seven argument builders declares a nullable string with no default value, including
 * the two launched-from arguments, and every transition is a plain fadeIn or fadeOut. The two
 * option configurators return Unit without touching their builders.
 */
object TicketDetailDestinationKt {
    @JvmStatic
    fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()

    @JvmStatic
    fun popEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun popExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()

    @JvmStatic
    fun conversationEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun conversationExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()

    @JvmStatic
    fun conversationPopEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun conversationPopExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()

    @JvmStatic
    fun ticketIdArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun ticketLaunchedFromArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun conversationIdArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun conversationTicketIdArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun conversationLaunchedFromArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun detailTicketIdArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun detailLaunchedFromArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun configureNavOptions(builder: androidx.navigation.NavOptionsBuilder): Any = Unit

    @JvmStatic
    fun configurePopUpTo(builder: androidx.navigation.PopUpToBuilder): Any = Unit

    /** A conversation opened from a ticket: the conversation screen isn't in this build. */
    @JvmStatic
    fun onConversationClick(conversationId: String, fromTicket: Boolean): Any = Unit
}
