package app.ui.compose3;

public abstract class ComposableStyleDefaults {
    public static final v0.b_2 defaultStyle;

    static {
        ComposableNoOpContent composableNoOpContent = ComposableNoOpContent.INSTANCE;
        // Wraps the no-op content with a fixed key; changing the key gives it a new identity in
        // composition.
        defaultStyle = new v0.b_2(composableNoOpContent, false, 2137840646);
    }
}
