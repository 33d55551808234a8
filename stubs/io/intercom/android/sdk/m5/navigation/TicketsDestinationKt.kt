// Stand-in for the tickets destination of the Intercom SDK (compiled internals, which the served
// artifact doesn't have): the transitions the project's navigation lambda builds when the ticket
// list comes back into view. The messenger's screens themselves aren't in this build.
package io.intercom.android.sdk.m5.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object TicketsDestinationKt {
    @JvmStatic
    fun popEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn()

    @JvmStatic
    fun popExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()
}
