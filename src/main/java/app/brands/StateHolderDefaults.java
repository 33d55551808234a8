package app.brands;

import drawing.ComposableBlock;

public abstract class StateHolderDefaults {
    public static final ComposableBlock defaultState;

    static {
        // Created once during class initialization and reused on every access.
        defaultState = new ComposableBlock(EmptyTopBarContent.INSTANCE, false, -664761350);
    }
}
