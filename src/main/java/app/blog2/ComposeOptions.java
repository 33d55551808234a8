/*
 * Holds one shared composable lambda, created once with a fixed key and tracking turned off, whose
 * body is the top bar slot from TopBarSlotKt.
 */
package app.blog2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeOptions {
    public static final ComposableLambda COMPOSE_OPTIONS = ComposableLambdaKt.composableLambdaInstance(1014377015, false, TopBarSlotKt.getTopBarSlot());
}
