package app.compose.state;

import app.compose.lambda.ComposableLambda;

/**
 * Holds composable lambdas built once when the class loads.
 */
public abstract class ProductCellLambdas {
    public static final ComposableLambda placeholderLambda;

    static {
        PlaceholderImage placeholderImage = PlaceholderImage.INSTANCE;
        // The integer is the lambda's fixed key and false is passed as the second flag. Changing
        // the key gives the lambda a different identity.
        placeholderLambda = new ComposableLambda(placeholderImage, false, -1322484288);
    }
}
