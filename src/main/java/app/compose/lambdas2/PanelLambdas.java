/*
 * Creates two ComposableLambda singletons at class load with tracking off. contentLambda wraps
 * ComposeSlot.slot4 and placeholderLambda wraps slot3, and both of those slots render nothing.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class PanelLambdas {

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1030304899, false, ComposeSlot.slot4);
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1145611422, false, ComposeSlot.slot3);

}
