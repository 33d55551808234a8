/*
 * Holds one shared composable lambda that renders BlogTopBarContent, created once when the class
 * loads.
 */
package blog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class Defaults {
   public static final ComposableLambda defaultInstance = ComposableLambdaKt.composableLambdaInstance(-1312919979, false, BlogTopBarContent.INSTANCE);
}
