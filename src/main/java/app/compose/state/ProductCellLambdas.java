/*
 * Holds one shared composable lambda, built once during class initialization around the
 * PlaceholderImage singleton with tracking turned off.
 */
package app.compose.state;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProductCellLambdas {
    public static final ComposableLambda placeholderLambda;

    static {
        PlaceholderImage placeholderImage = PlaceholderImage.INSTANCE;
        placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1322484288, false, placeholderImage);
    }
}
