// Stand-in for the messages destination of the Intercom SDK (compiled internals, which the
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

object MessagesDestinationKt {
    @JvmStatic
    fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()

    @JvmStatic
    fun popEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun popExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()

    @JvmStatic
    fun transitionArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun launchedFromHomeArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.BoolType
        builder.defaultValue = false
        return Unit
    }
}
