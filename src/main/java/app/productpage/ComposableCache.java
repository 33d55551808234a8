/*
 * Builds two composable lambdas once in the static initializer, one around IconComposable.INSTANCE
 * and one around TopBarContent.INSTANCE. Callers share these instances instead of creating new
 * ones on each composition.
 */
package app.productpage;

public abstract class ComposableCache {
   public static final androidx.compose.runtime.internal.ComposableLambda outfitBuilderContent;
   public static final androidx.compose.runtime.internal.ComposableLambda emptyContent;

   static {
      IconComposable icon = IconComposable.INSTANCE;
      outfitBuilderContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(290824779, false, icon);
      TopBarContent topBar = TopBarContent.INSTANCE;
      emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1393354492, false, topBar);
   }
}
