package app.store.locations;

import drawing.ComposableLambda;

public abstract class IconLambdaHolder {
    public static final ComposableLambda iconLambda = new ComposableLambda(IconContent.INSTANCE, false, 543649111);
}
