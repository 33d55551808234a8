/*
 * Two untracked composable lambda instances, created once when the class loads, wrapping the first
 * and second variants from VennTopBarScope.Companion.
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ViewStyles {
    public static final ComposableLambda fadeIn = ComposableLambdaKt.composableLambdaInstance(-1844237721, false, VennTopBarScope.Companion.getFirstVariant());
    public static final ComposableLambda fadeOut = ComposableLambdaKt.composableLambdaInstance(-315154671, false, VennTopBarScope.Companion.getSecondVariant());
}
