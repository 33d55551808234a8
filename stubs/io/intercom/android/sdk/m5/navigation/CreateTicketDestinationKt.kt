// Stand-in for the create-ticket destination of the Intercom SDK (compiled internals, which the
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

object CreateTicketDestinationKt {
    @JvmStatic
    fun ticketTypeIdArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.IntType
        return Unit
    }

    @JvmStatic
    fun conversationIdArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }

    @JvmStatic
    fun sourceArgument(builder: NavArgumentBuilder): Any {
        builder.type = NavType.StringType
        builder.nullable = true
        return Unit
    }
}
